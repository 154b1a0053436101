/*
 * Declares the address-book exchange: the presenter loads one page of addresses, deletes one or
 * makes one the default. It reports each outcome through its own view callback.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the address list, delete and set-default requests with their result callbacks. postion
 * echoes the row the request was made for.
 */
public class MyAddressContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null.
         */
        void onShowlist(int result, String msg, List<AddressModel> list, int pageNum);

        /**
         * Carrying the row index back lets the view update that one row instead of reloading the
         * whole list.
         */
        void onDelete(int result, String msg, int postion);

        void onSetDefaultAddress(int result, String msg, int postion);
    }

    interface Presenter extends BasePresenter<View> {
        //地址列表,p从1开始
        void getAddressList(int pageNum);

        //删除地址
        void delAddress(String id, int postion);

        //设为默认地址
        void setDefaultAddress(String id, int postion);
    }
}
