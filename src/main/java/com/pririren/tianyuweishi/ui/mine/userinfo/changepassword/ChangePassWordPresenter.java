/*
 * Sends the old password, the new password and its confirmation to the server as one POST with
 * three named fields. It then maps the response to onChangePassword(1, info) on success or
 * onChangePassword(0, info) on failure.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changepassword;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ChangePassWordPresenter extends BasePresenterImpl<ChangePassWordContract.View> implements ChangePassWordContract.Presenter {


    @Override
    public void changePassword(String old_password, String new_password, String new_password_confirm) {
        // The key array and the value array are paired by position, so their order must stay
        // aligned when a field is added or removed.
        Net.getInstance().post("https://api.example/api/User/changePassword",
                new String[]{"old_password", "new_password", "new_password_confirm"},
                new Object[]{old_password, new_password, new_password_confirm}, new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // The view call is skipped if mView is null when the response arrives.
                        if (mView != null) {
                            mView.onChangePassword(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onChangePassword(0, response.getInfo());
                        }
                    }
                });
    }
}
