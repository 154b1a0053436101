/*
 * Declares the VIP status round trip: getIsVip takes no arguments, and its outcome reaches the
 * screen only through onGetIsVip with a VipModel.
 */
package com.pririren.tianyuweishi.ui.mine.vip;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the VIP state request with its result callback.
 */
public class VipContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure data is null.
         */
        void onGetIsVip(int result, String msg, VipModel data);
    }

    interface Presenter extends BasePresenter<View> {
        //检测是否为贵宾
        void getIsVip();
    }
}
