/*
 * Sends the feedback text as a POST with a single form field named content. The reply reaches the
 * view through onPost, with 1 on success or 0 on failure, plus the server's info message.
 */
package com.pririren.tianyuweishi.ui.mine.feedback;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    @Override
    public void setFeedBack(String content) {
        Net.getInstance().post("https://shop.example/api/User/setFeedBack",
                new String[]{"content"},
                new Object[]{content}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // The view may be detached by the time the reply arrives, so each callback
                        // checks mView before using it.
                        if (mView != null) {
                            mView.onPost(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onPost(0, response.getInfo());
                        }
                    }
                });
    }
}
