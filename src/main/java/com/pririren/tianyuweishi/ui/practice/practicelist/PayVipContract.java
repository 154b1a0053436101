/*
 * Declares the VIP order round trip: confirmPay takes the pay type, and onComfirmPay returns the
 * order's PayVipModel together with a pay_type, so the view can branch on 1 or 2 when handling the
 * reply.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the VIP order request with its result callback. pay_type 1 is Alipay and 2 WeChat.
 */
public class PayVipContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure info is null.
         */
        void onComfirmPay(int result, String msg, PayVipModel info, int pay_type);
    }

    interface Presenter extends BasePresenter<View> {
        //会员充值
        void confirmPay(int pay_type);
    }
}
