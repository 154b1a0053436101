/*
 * Sends the new phone number to the saveMobile endpoint and reports the outcome to the bound view
 * as onSave with 1 or 0 and the server's info message.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ChangePhone2Presenter extends BasePresenterImpl<ChangePhone2Contract.View>
        implements ChangePhone2Contract.Presenter {
    @Override
    public void saveMobile(String new_mobile) {
        // Names and values are index-matched arrays, so "new_mobile" carries the entered number.
        // mView.getContext() is read right away, so a view must be attached when saveMobile is
        // called.
        Net.getInstance().post("https://app.example/api/User/saveMobile",
                new String[]{"new_mobile"},
                new Object[]{new_mobile},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // The view may be gone by the time the reply arrives, and then the result
                        // is dropped.
                        if(mView != null){
                            mView.onSave(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if(mView != null){
                            mView.onSave(0, response.getInfo());
                        }
                    }
                });
    }
}
