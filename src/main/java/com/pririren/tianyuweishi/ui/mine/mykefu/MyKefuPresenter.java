/*
 * Fetches the customer-service QQ number with a POST that has no parameters. It hands the result
 * to the view through ongetQQ: result 1 and the response data on success, or result 0 and an empty
 * string on failure.
 */
package com.pririren.tianyuweishi.ui.mine.mykefu;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyKefuPresenter extends BasePresenterImpl<MyKefuContract.View> implements MyKefuContract.Presenter {


    @Override
    public void getQQ() {
        // mView is dereferenced here to give the listener a context, so getQQ must run while the
        // view is attached. The callbacks check mView again because the reply can arrive after the
        // view has detached.
        Net.getInstance().post("https://app.example/api/User/getQQ", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.ongetQQ(1, response.getInfo(), response.getData());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.ongetQQ(0, response.getInfo(),"");
                }
            }
        });
    }
}
