/*
 * Declares the address form's MVP contract. Each Presenter request has exactly one View callback,
 * and results reach the screen only through those callbacks, never as return values.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs saving an address and fetching one for editing with their result callbacks.
 */
public class NewAddressContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onAdd(int result, String msg);

        /**
         * On failure data is null.
         */
        void onGetInfo(int result, String msg, AddressInfoModel data);
    }

    /**
     * The type argument binds any implementation to the View above, so a presenter can only report
     * through onAdd and onGetInfo.
     */
    interface Presenter extends BasePresenter<View> {
        //保存地址,id为空时新增
        void saveAddress(String name, String province, String city, String district, String address, String mobile, String id);

        //地址详情
        void getAddressInfo(String id);
    }
}
