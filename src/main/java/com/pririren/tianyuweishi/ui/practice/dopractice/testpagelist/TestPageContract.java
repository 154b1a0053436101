/*
 * Declares two independent round trips for the test page list: getIsVip answers through onGetIsVip
 * with a VipModel, and getShareTime answers through onGetShareTime with only a result code and a
 * message.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the VIP check and the share record with their result callbacks.
 */
public class TestPageContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure vipModel is null.
         */
        void onGetIsVip(int result, String msg, VipModel vipModel);

        void onGetShareTime(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //检测是否为贵宾
        void getIsVip();

        //记录分享
        void getShareTime();
    }
}
