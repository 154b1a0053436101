/*
 * Loads one page of download entries over the network and reports it to the view. getDownload
 * posts the page number as form field p. Success and failure both end in onShowList, with the
 * requested page echoed back.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.jiangyi;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class JiangyiPresenter extends BasePresenterImpl<JiangyiContract.View> implements JiangyiContract.Presenter {


    @Override
    public void getDownload(final int p) {
        // The page travels as the single form parameter p.
        Net.getInstance().post("https://app-server.example/api/User/getDownload",
                new String[]{"p"}, new Object[]{p},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        // The base callback's handling runs first, before the view is updated.
                        super.onSucceed(response);
                        // The view may detach before the response arrives, so it is checked each
                        // time; on success it receives 1, the info text and the rows parsed as
                        // JiangyiModel.
                        if (mView != null)
                            mView.onShowList(1, response.getInfo(), response.getList(JiangyiModel.class), p);
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        // On failure the view gets 0 and a null list, so onShowList shows the
                        // message and steps page back.
                        if (mView != null)
                            mView.onShowList(0, response.getInfo(), null, p);
                    }
                });
    }

}
