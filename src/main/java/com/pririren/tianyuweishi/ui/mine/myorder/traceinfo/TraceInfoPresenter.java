/*
 * Posts the order id to the server and turns the reply into a TraceInfoModel for the view. The
 * success callback reports result 1 with the converted model. The failure callback reports result
 * 0 with no model. Both pass the server's info text as msg. Each callback checks mView first, so a
 * reply that arrives while mView is null is dropped.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.traceinfo;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class TraceInfoPresenter extends BasePresenterImpl<TraceInfoContract.View> implements TraceInfoContract.Presenter {
    @Override
    public void getExpress(String order_id) {
        Net.getInstance().post("https://shop-api.example/api/Order/getExpress", new String[]{"order_id"}, new Object[]{order_id}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult responseResult) {
                super.onSucceed(responseResult);
                if (mView != null)
                    mView.onGetExpress(1, responseResult.getInfo(), responseResult.getConvert(TraceInfoModel.class));
            }

            @Override
            public void onFailed(ResponseResult responseResult) {
                super.onFailed(responseResult);
                if (mView != null)
                    mView.onGetExpress(0, responseResult.getInfo(), null);
            }
        });
    }
}
