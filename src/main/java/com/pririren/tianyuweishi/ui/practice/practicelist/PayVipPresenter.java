/*
 * Sends the chosen payment channel to the VIP payment endpoint and reports back to the view.
 * Success passes the parsed PayVipModel, and failure passes null, each with the server message and
 * the original channel.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class PayVipPresenter extends BasePresenterImpl<PayVipContract.View> implements PayVipContract.Presenter {
    @Override
    public void confirmPay(final int pay_type) {
        // The view must be attached when this is called, because its context is read before any
        // null check.
        Net.getInstance().post("https://app-server.example/api/Order/vipPay", new String[]{"type"}, new Object[]{pay_type}, new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            // getConvert parses the response as a single object; pay_type is
                            // echoed so the view knows which SDK to start.
                            mView.onComfirmPay(1,response.getInfo(), response.getConvert(PayVipModel.class),pay_type);

                        }
                    }
                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onComfirmPay(0,response.getInfo(),null,pay_type);
                        }
                    }
                });
    }
}
