/*
 * Defines how the profile screen and its presenter talk: each presenter request is answered
 * through a matching View callback that carries a result code, a message and the loaded data.
 */
package com.pririren.tianyuweishi.ui.mine;

import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MineContract {
    interface View extends BaseView {
        //我的课程
        void onGetMyClassSchedule(int result, String msg, MycourseInfoMode info);

        /**
         * Delivers the user profile that getUserInfo requested.
         */
        void onGetUserInfo(int result, String msg, UserInfoModel info);

        //监测是不是贵宾
        void onGetIsVip(int result, String msg, VipModel vipModel);
    }

    interface Presenter extends BasePresenter<MineContract.View> {

        //我的排期
        void getMyClassSchedule();

        //获取用户信息
        void getUserInfo();

        //检测是否为贵宾
        void getIsVip();

    }
}
