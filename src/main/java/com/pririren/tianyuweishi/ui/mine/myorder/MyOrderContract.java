/*
 * Declares the order-list exchange: the view asks for page p, and the presenter hands back that
 * page's orders through the same-named callback, which also carries the page number.
 */
package com.pririren.tianyuweishi.ui.mine.myorder;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the order list request with its result callback, which shares the request's name.
 */
public class MyOrderContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null.
         */
        void getOrderList(int result, String msg, List<MyOrderModel> list, int p);
    }

    interface Presenter extends BasePresenter<View> {
        //我的订单,p从1开始
        void getOrderList(int p);
    }
}
