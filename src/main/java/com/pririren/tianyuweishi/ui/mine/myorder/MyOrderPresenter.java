/*
 * Posts page number p to the order-list endpoint and reports the outcome to the attached view.
 * Success passes result 1, the response info, the parsed MyOrderModel list and p. Failure passes
 * 0, the info and a null list. p is echoed back so the view can tell a refresh (page 1) from a
 * later page, and the mView checks skip the callback once no view is attached.
 */
package com.pririren.tianyuweishi.ui.mine.myorder;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyOrderPresenter extends BasePresenterImpl<MyOrderContract.View> implements MyOrderContract.Presenter{


    @Override
    public void getOrderList(final int p) {
        // Parameter names and values are paired by position, so "p" is sent with the page number.
        Net.getInstance().post("https://api.example/index.php/api/Order/getOrderList", new String[]{"p"}, new Object[]{p}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.getOrderList(1,response.getInfo(),response.getList(MyOrderModel.class),p);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.getOrderList(0,response.getInfo(),null,p);
                }
            }
        });

    }
}
