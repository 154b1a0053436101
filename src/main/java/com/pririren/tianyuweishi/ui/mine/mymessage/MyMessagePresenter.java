/*
 * Requests one page of messages by POSTing the page number as p. The result goes to the view's
 * onShowList along with that same page number, so the view can tell a first page from a later one.
 */
package com.pririren.tianyuweishi.ui.mine.mymessage;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyMessagePresenter extends BasePresenterImpl<MyMessageContract.View> implements MyMessageContract.Presenter {


    @Override
    public void getMessage(int p) {
        // p is passed back unchanged in both callbacks. Success passes result 1 and the response
        // list parsed as MessageModel. Failure passes result 0 and a null list, which the view
        // treats as an empty page. mView is checked because the view may be gone when the reply
        // arrives.
        Net.getInstance().post("https://app.example/api/Message/getMessage", new String[]{"p"}, new Object[]{p}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onShowList(1, response.getInfo(), response.getList(MessageModel.class), p);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowList(0, response.getInfo(), null,p);
                }
            }
        });
    }
}
