/*
 * Sends the push-setting change to the server and reports the outcome to the view: 1 on success
 * and 0 on failure, each with the server's message. The view treats 0 as the sign to undo its
 * local toggle.
 */
package com.pririren.tianyuweishi.ui.mine.setting;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void setCoursePush() {
        // The request carries no parameters, because the key and value arrays are empty. The
        // callback is built with the view's context, so the view must be attached when this is
        // called.
        Net.getInstance().post("https://app-server.example/api/User/setCoursePush", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                // The base callback's handling runs first, then the view is told the result.
                super.onSucceed(response);
                // The view may have been detached before the response arrived, so it is told only
                // when still present.
                if (mView != null) {
                    mView.onSetPush(1, response.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onSetPush(0, response.getInfo());
                }
            }
        });
    }
}
