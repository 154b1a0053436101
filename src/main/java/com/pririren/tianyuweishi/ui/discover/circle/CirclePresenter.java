/*
 * Wraps three circle requests: fetching a page of posts, toggling a like and deleting a post. Each
 * method posts its parameters through Net and reports the outcome to the attached view from the
 * callback. Values the view needs to place the outcome are captured as final locals and handed
 * back unchanged: the page number, the row position and the like flag. Every callback checks mView
 * first, so a response that arrives with no view attached is dropped.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

public class CirclePresenter extends BasePresenterImpl<CircleContract.View> implements CircleContract.Presenter {
    @Override
    public void getQzList(final int p, int request_type) {
        // The view always gets the requested page p back, with result 1 and the parsed CircleBean
        // list on success. On failure it gets result 0 and a null list, so it can tell which page
        // the answer belongs to.
        Net.getInstance().post("https://api.example/api/Find/getQzList",
                new String[]{"p", "request_type"},
                new Object[]{p, request_type},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null)
                            mView.onShowList(1, response.getInfo(), response.getList(CircleBean.class), p);
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null)
                            mView.onShowList(0, response.getInfo(), null, p);
                    }
                });
    }

    /**
     * Only type and resources_id go to the server. position and is_dz are passed back to the view
     * on success so it can update that row. On failure the view is not told, so a row it has
     * already changed stays as it is.
     */
    @Override
    public void toDz(int type, String resources_id, final int position, final int is_dz) {
        Net.getInstance().post("https://api.example/api/Find/toDz",
                new String[]{"type", "resources_id"},
                new Object[]{type, resources_id},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null)
                            mView.toDz(is_dz, response.getInfo(), position);
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                    }
                });
    }

    /**
     * On success the view drops the row at position first and then shows the server's info text as
     * a toast. On failure only the listener's own handling runs.
     */
    @Override
    public void delQz(String id, final int position) {
        Net.getInstance().post("https://api.example/api/Find/delQz",
                new String[]{"id"},
                new Object[]{id},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.delQz(position);
                            ToastUtils.showShort(response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                    }
                });
    }
}
