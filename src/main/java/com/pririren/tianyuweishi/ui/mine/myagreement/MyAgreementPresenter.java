/*
 * Posts a request with no form fields to the agreement endpoint and passes the reply to the view's
 * onGetAg. On success it sends 1, the info message and the body converted to AgreeMentModel; on
 * failure it sends 0, the message and null.
 */
package com.pririren.tianyuweishi.ui.mine.myagreement;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyAgreementPresenter extends BasePresenterImpl<MyAgreementContract.View> implements MyAgreementContract.Presenter {


    @Override
    public void getMyAg() {
        Net.getInstance().post("https://shop.example/api/User/getMyAg",
                new String[]{},
                new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onGetAg(1, response.getInfo(), response.getConvert(AgreeMentModel.class));
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onGetAg(0, response.getInfo(), null);
                        }
                    }
                });
    }
}
