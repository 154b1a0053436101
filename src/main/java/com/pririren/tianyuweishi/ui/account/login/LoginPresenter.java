/*
 * Posts the phone and password to the login endpoint and reports the outcome to the login screen
 * as 1 or 0 with the server's message. On success it first parses the response into UserInfoModel
 * and stores it through setUser, then notifies the view.
 */
package com.pririren.tianyuweishi.ui.account.login;

import com.pririren.tianyuweishi.ui.account.UserInfoModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void login(String mobile, String pwd) {
        Net.getInstance().post("https://app-server.example/api/User/login",
                new String[]{"mobile", "password",},
                new Object[]{mobile, pwd},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // If the view detached during the request, nothing is parsed or stored and
                        // no result is reported.
                        if (mView != null) {
                            UserInfoModel userInfoModel = response.getConvert(UserInfoModel.class);
                            // A reply that does not convert leaves the stored user unchanged, yet
                            // the view still receives 1.
                            if (userInfoModel != null) {
                                UserInfoModel.setUser(userInfoModel);
                            }
                            mView.onLogin(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onLogin(0, response.getInfo());
                        }
                    }
                });
    }

}
