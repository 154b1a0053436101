/*
 * Sends the detail screen's four server requests through the shared Net client and passes each
 * reply back to the view. Success and failure are turned into a 1 or 0 result code, and every
 * callback checks that mView is still set before using it. List replies carry the page number they
 * answer for, so the view can tell a refresh from a loadmore. The praise call echoes the caller's
 * old flag back without sending it.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class DiscoverDetailPresenter extends BasePresenterImpl<DiscoverDetailContract.View> implements DiscoverDetailContract.Presenter {


    @Override
    public void getArticleCommentList(final int p, String article_id, int type) {
        Net.getInstance().post("https://app-server.example/api/Comment/getArticleCommentList",
                new String[]{"p", "article_id", "type"},
                new Object[]{p, article_id, type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);

                        if (mView != null) {
                            mView.onShowList(1,response.getInfo(),
                                    response.getList(DiscoverDetailModel.class),p);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            // A failure sends a null list; the view treats that like an empty page
                            // and moves its page counter back.
                            mView.onShowList(0,response.getInfo(),null,p);
                        }
                    }
                });
    }

    @Override
    public void setArticleComment(String article_id, String content,int type) {
        Net.getInstance().post("https://app-server.example/api/Comment/setArticleComment",
                new String[]{"article_id", "content", "type"},
                new Object[]{article_id, content, type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            // On success only the server's info text is passed on; the view
                            // reloads the list itself.
                            mView.setArticleComment(1,response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.setArticleComment(0,response.getInfo());

                        }
                    }
                });
    }

    @Override
    public void getInfoMessage(String article_id, int type) {
        Net.getInstance().post("https://app-server.example/index.php/api/Find/getInfoMessage",
                new String[]{"article_id", "type"},
                new Object[]{article_id, type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.getInfoMessage(response.getConvert(MessageInfoBean.class));
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        // On failure nothing reaches the view, so the counts and praise icon keep
                        // their last values.
                        super.onFailed(response);
                    }
                });
    }

    @Override
    public void toDz(int type, String resources_id, int is_dz) {
        // Only type and resources_id are posted; the server works out the new praise state itself.
        Net.getInstance().post("https://app-server.example/api/Find/toDz",
                new String[]{"type", "resources_id"},
                new Object[]{type,resources_id },
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            // Hands back the flag from before the request, not a value from the
                            // response; the view flips it locally.
                            mView.toDz(is_dz,response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);

                    }
                });
    }

}
