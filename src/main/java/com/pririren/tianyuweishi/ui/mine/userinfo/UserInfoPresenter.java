/*
 * Carries the account screen's two network requests and reports each outcome back to the view as a
 * 1 or 0 result code with the server's message. saveUserImg posts the chosen image under the key
 * image. getUserInfo posts no parameters, stores the converted profile through
 * UserInfoModel.update, and then hands it to the view.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo;

import com.pririren.tianyuweishi.ui.account.UserInfoModel;

import java.io.File;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void saveUserImg(String image) {
        // sends an empty string when the file is missing
        Object imageValue = "";
        File f = new File(image);
        if (f.exists()) {
            imageValue = f;
        }
        Net.getInstance().post("https://app.example/api/User/saveUserImg", new String[]{"image"}, new Object[]{imageValue}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult responseResult) {
                super.onSucceed(responseResult);
                // The view may be gone by the time the reply arrives, so each callback checks
                // mView first.
                if (mView != null) {
                    mView.onSaveUserImg(1, responseResult.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult responseResult) {
                super.onFailed(responseResult);
                if (mView != null) {
                    mView.onSaveUserImg(0, responseResult.getInfo());
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        Net.getInstance().post("https://app.example/api/User/setUserInfo", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult responseResult) {
                super.onSucceed(responseResult);
                if (mView != null) {
                    // update runs before the view callback, so the converted model is stored
                    // before onGetUserInfo sees it.
                    UserInfoModel user = responseResult.getConvert(UserInfoModel.class);
                    UserInfoModel.update(user);
                    mView.onGetUserInfo(1, responseResult.getInfo(), user);
                }
            }

            @Override
            public void onFailed(ResponseResult responseResult) {
                super.onFailed(responseResult);
                if (mView != null) {
                    // A failed fetch passes a null model, which onGetUserInfo ignores.
                    mView.onGetUserInfo(0, responseResult.getInfo(), null);
                }
            }
        });
    }
}
