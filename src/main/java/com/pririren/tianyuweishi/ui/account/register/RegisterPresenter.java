/*
 * Sends registration and SMS-code requests as form posts and reports each outcome to the attached
 * view. Success calls the view method with result 1 and failure calls it with 0, and both pass the
 * response's info message. Each callback checks that the view is still attached before calling it.
 */
package com.pririren.tianyuweishi.ui.account.register;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {
    @Override
    public void registerr(String mobile, String password, String code, String inviter_id) {
        // The name and value arrays are paired by position, so mobile, password, code and
        // inviter_id must stay in the same order in both.
        Net.getInstance().post("https://app.example/api/User/register", new String[]{"mobile", "password", "code", "inviter_id"},
                new Object[]{mobile, password, code, inviter_id}, new CallbackListener<ResponseResult>(mView.getContext()) {

                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // The view may have detached while the request was pending; in that case
                        // the result is dropped.
                        if (mView != null) {
                            mView.onRegister(1,response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onRegister(0,response.getInfo());
                        }
                    }
                });

    }

    @Override
    public void sendSmsCode(String mobile) {
        // Uses the same paired-array form with the single mobile field; the activity's onGetCode
        // starts the countdown only for result 1.
        Net.getInstance().post("https://app.example/api/User/sendSmsCode", new String[]{"mobile"},
                new Object[]{mobile}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onGetCode(1,response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onGetCode(0,response.getInfo());
                        }
                    }
                });
    }
}
