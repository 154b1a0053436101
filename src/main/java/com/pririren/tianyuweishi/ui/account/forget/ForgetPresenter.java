/*
 * Sends the two password-reset requests and hands each outcome back to the screen as a result code
 * and a message. sendSmsCode posts the phone. setRetrieve posts the phone, the code and both
 * password values, pairing the key array with the value array by position. Each callback maps
 * success to 1 and failure to 0, passes the server's info text, and reports only while a view is
 * attached.
 */
package com.pririren.tianyuweishi.ui.account.forget;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ForgetPresenter extends BasePresenterImpl<ForgetContract.View> implements ForgetContract.Presenter {
    @Override
    public void sendSmsCode(String mobile) {
        Net.getInstance().post("https://app-server.example/api/User/sendSmsCode",
                new String[]{"mobile",},
                new Object[]{mobile},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // mView can be null if the screen detached while the request was in
                        // flight, and the reply is then dropped.
                        if (mView != null) {
                            mView.onGetCode(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onGetCode(0, response.getInfo());
                        }
                    }
                });
    }

    @Override
    public void setRetrieve(String mobile, String code, String pwd, String repwd) {
        Net.getInstance().post("https://app-server.example/api/User/setRetrieve",
                new String[]{"mobile", "code", "password", "repwd"},
                new Object[]{mobile, code, pwd, repwd},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onSetRetrieve(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onSetRetrieve(0,response.getInfo());
                        }
                    }
                });
    }

}
