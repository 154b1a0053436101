/*
 * Declares the order-detail exchange: the view asks for one order by its id, and the presenter
 * returns the filled OrderDetailBean through the same-named callback with the outcome and a
 * message.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.orderdetail;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the order detail request with its result callback, which shares the request's name.
 */
public class OrderDetailContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure orderDetailBean is null.
         */
        void getOrderInfo(int result, String msg, OrderDetailBean orderDetailBean);
    }

    interface Presenter extends BasePresenter<View> {
        //订单详情
        void getOrderInfo(String order_id);
    }
}
