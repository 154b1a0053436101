/*
 * Links the confirm-order view to its presenter. confirmOrder fetches the order details,
 * confirmPay starts payment, and getDefaultAddress loads the shipping address; each is answered by
 * its matching on-callback.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress.AddressInfoModel;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the confirm-order screen: the order details, the payment request and the default
 * address. result is 1 on success and 0 on failure.
 */
public class ConfirmOrderContract {
    interface View extends BaseView {
        /**
         * info is null when the course is already bought.
         */
        void onGet(int result, String msg, ConfirmOrderModel info);

        /**
         * pay_type comes back with the result so the view knows which payment SDK pay_param is
         * meant for.
         */
        void onComfirmPay(int result, String msg, PayResultModel info, int pay_type);

        void onGetDefaultAddress(int result, String msg, AddressInfoModel info);
    }

    interface Presenter extends BasePresenter<View> {
        void confirmOrder(String id, String is_group);

        void confirmPay(String address_id, String goods_id, int pay_type, String buy_name, String buy_mobile, String buy_id, String is_group, String uid);

        void getDefaultAddress();
    }
}
