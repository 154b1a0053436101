/*
 * Sends DriedFragment's network requests and hands the results back through its view interface.
 * getGhList posts the page number and answers with onShowList on both success (1) and failure (0),
 * echoing the page so the view knows which one arrived. toDz posts the like request and, on
 * success, reports the item's earlier is_dz and position. Each callback skips the view while mView
 * is null.
 */
package com.pririren.tianyuweishi.ui.discover.dried;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class DriedPresenter extends BasePresenterImpl<DriedContract.View> implements DriedContract.Presenter {
    @Override
    public void getGhList(final int p) {
        Net.getInstance().post("https://api.app-server.example/api/Find/getGhList", new String[]{"p"}, new Object[]{p}, new CallbackListener<ResponseResult>() {

            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onShowList(1, response.getInfo(), response.getList(DriedBean.class),p);
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onShowList(0, response.getInfo(), null,p);
            }
        });
    }

    @Override
    public void toDz(int type, String resources_id, final int position, final int is_dz) {
        // mView.getContext() is read when the request is made, so a view must be attached at that
        // point. On failure the view is not called back, and the row keeps its old state.
        Net.getInstance().post("https://api.app-server.example/api/Find/toDz", new String[]{"type","resources_id"}, new Object[]{type,resources_id}, new CallbackListener<ResponseResult>(mView.getContext()) {

            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.toDz(is_dz,response.getInfo(),position);
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
            }
        });
    }
}
