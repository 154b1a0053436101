/*
 * Sends the reply-list and post-reply requests and turns each outcome into result 1 or 0 for the
 * view, together with the server's info text. Each callback checks mView first, so a response that
 * arrives with no view attached is dropped.
 */
package com.pririren.tianyuweishi.ui.discover.commentdetail;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class CommentDetailPresenter extends BasePresenterImpl<CommentDetailContract.View> implements CommentDetailContract.Presenter {
    /**
     * p is final because the callbacks capture it and return it to onShowList. On failure the list
     * is null and result is 0.
     */
    @Override
    public void getCommentReply(final int p, String comment_id, int reply_type) {
        Net.getInstance().post("https://api.example/api/Comment/getCommentReply",
                new String[]{"p", "comment_id", "reply_type"},
                new Object[]{p, comment_id, reply_type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onShowList(1, response.getInfo(), response.getList(CommentDetailModel.class), p);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onShowList(0, response.getInfo(), null, p);
                        }
                    }
                });
    }

    /**
     * The view is only told whether posting worked. Reloading the list is left to the view's
     * setCommentReply.
     */
    @Override
    public void setCommentReply(String comment_id, String content, int reply_type) {
        Net.getInstance().post("https://api.example/api/Comment/setCommentReply",
                new String[]{"comment_id", "content", "reply_type"},
                new Object[]{comment_id, content, reply_type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.setCommentReply(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.setCommentReply(0, response.getInfo());
                        }
                    }
                });
    }
}
