/*
 * Fetches one order's details and reports them to the view. getOrderInfo posts order_id through
 * the shared Net instance. A success converts the response into an OrderDetailBean and calls the
 * view's getOrderInfo with result 1; a failure calls it with 0 and a null bean. Both pass the
 * response's info text.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.orderdetail;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    public void getOrderInfo(String order_id) {
        Net.getInstance()
                .post("https://app-server.example/api/Order/getOrderInfo",
                        new String[]{"order_id"}, new Object[]{order_id},
                        new CallbackListener<ResponseResult>(mView.getContext()) {
                            @Override
                            public void onSucceed(ResponseResult response) {
                                super.onSucceed(response);
                                // The view may be gone by the time the reply arrives, and this
                                // check skips the callback in that case.
                                if (OrderDetailPresenter.this.mView != null)
                                    OrderDetailPresenter.this.mView.getOrderInfo(1, response.getInfo(), response.getConvert(OrderDetailBean.class));
                            }

                            @Override
                            public void onFailed(ResponseResult response) {
                                super.onFailed(response);
                                if (OrderDetailPresenter.this.mView != null)
                                    OrderDetailPresenter.this.mView.getOrderInfo(0, response.getInfo(), null);
                            }
                        });
    }
}
