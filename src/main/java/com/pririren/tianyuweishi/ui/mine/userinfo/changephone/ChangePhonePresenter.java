/*
 * Runs the two server calls of the first phone-change step. sendSmsCode asks for a code to be sent
 * to the given mobile, and checkOldMobile checks that mobile together with the code entered. Each
 * posts named parameters and reports to the view through the method that matches the request, with
 * 1 on success or 0 on failure plus the server's info message.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ChangePhonePresenter extends BasePresenterImpl<ChangePhoneContract.View>
        implements ChangePhoneContract.Presenter {
    @Override
    public void sendSmsCode(String mobile) {
        // Parameter names and values are matched by index. mView.getContext() is read when the
        // request is made, so the view must be attached at call time.
        Net.getInstance().post("https://app.example/api/User/sendSmsCode",
                new String[]{"mobile"},
                new Object[]{mobile},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        // The base listener's handling runs before the view is told.
                        super.onSucceed(response);
                        // Skips the view update if the view is gone by the time the reply arrives.
                        if(mView != null){
                            mView.sendSmsCode(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if(mView != null){
                            mView.sendSmsCode(0, response.getInfo());
                        }
                    }
                });
    }

    @Override
    public void checkOldMobile(String mobile, String code) {
        // Two parameters here: "mobile" pairs with mobile and "code" pairs with code.
        Net.getInstance().post("https://app.example/api/User/checkOldMobile",
                new String[]{"mobile", "code"},
                new Object[]{mobile, code},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if(mView != null){
                            mView.onCheckOldMobile(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        // Failure goes to the same view method with 0, so only the view decides
                        // what a failure shows.
                        super.onFailed(response);
                        if(mView != null){
                            mView.onCheckOldMobile(0, response.getInfo());
                        }
                    }
                });
    }
}
