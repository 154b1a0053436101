/*
 * Requests the QR data with an empty parameter list. It parses success into MyInviteInfo with
 * result 1 and reports failure with null info and result 0.
 */
package com.pririren.tianyuweishi.ui.mine.myinvite;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * description:我的邀请
 */
public class MyInvitePresenter extends BasePresenterImpl<MyInviteContract.View> implements MyInviteContract.Presenter {
    @Override
    public void getInfo() {
        // mView is used here to get a Context before any null check, so getInfo must be called
        // while a view is attached.
        Net.getInstance().post("https://app.example/api/Publics/getDownQrCode", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // getConvert parses the response into MyInviteInfo; the server message travels
                // with it in both cases.
                if (mView != null) mView.onGetInfo(1, response.getInfo(), response.getConvert(MyInviteInfo.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onGetInfo(0, response.getInfo(), null);
            }
        });

    }
}
