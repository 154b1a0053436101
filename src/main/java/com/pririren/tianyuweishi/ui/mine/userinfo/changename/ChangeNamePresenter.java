/*
 * Posts the new nickname to the server as the single field nick_name. It reports the outcome to
 * the view as onSetNickname(1, info) on success or onSetNickname(0, info) on failure, with the
 * server's info text as the message.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changename;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ChangeNamePresenter extends BasePresenterImpl<ChangeNameContract.View> implements ChangeNameContract.Presenter {



    @Override
    public void saveNickName(String nick_name) {
        Net.getInstance().post("https://api.example/api/User/saveNickName", new String[]{"nick_name"}, new Object[]{nick_name}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // mView is checked at response time and the view call is skipped if it is null;
                // the context above is read from mView when the request starts.
                if (mView != null) {
                    mView.onSetNickname(1, response.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onSetNickname(0, response.getInfo());
                }
            }
        });
    }
}
