/*
 * Declares the practice screen's contract. The subject tab request takes a user id, the VIP check
 * takes none, and each one answers through its own View callback.
 */
package com.pririren.tianyuweishi.ui.practice;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.tabtitles.PraticeModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the subject tab list and the VIP check with their result callbacks.
 */
public class PracticeContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null.
         */
        void onShowList(int result, String msg, List<PraticeModel> list);

        /**
         * Reuses VipModel from the mine.vip package, so this callback receives the same shape as
         * onGetIsVip in VipContract.
         */
        void onGetIsVip(int result, String msg, VipModel vipModel);
    }

    interface Presenter extends BasePresenter<View> {
        //获取顶部分类信息
        void getPraticeList(String uid);

        //检测是否为贵宾
        void getIsVip();
    }
}
