/*
 * Requests one page of ExamBean items for ExamFragment and answers through onShowList on success
 * and on failure. Success sends 1 with the parsed list, failure sends 0 with a null list, and both
 * pass the requested page p. Replies are skipped while mView is null.
 */
package com.pririren.tianyuweishi.ui.discover.exam;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class ExamPresenter extends BasePresenterImpl<ExamContract.View> implements ExamContract.Presenter {
    @Override
    public void getZkList(final int p) {
        Net.getInstance().post("https://api.app-server.example/api/Find/getZkList", new String[]{"p"}, new Object[]{p}, new CallbackListener<ResponseResult>() {

            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onShowList(1, response.getInfo(), response.getList(ExamBean.class),p);
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onShowList(0, response.getInfo(), null,p);
            }
        });
    }
}
