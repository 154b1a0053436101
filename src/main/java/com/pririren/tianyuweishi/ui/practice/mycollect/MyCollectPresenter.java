/*
 * Requests one page of the list from the server and reports the outcome to the attached view
 * through onShowList, echoing the requested page number.
 */
package com.pririren.tianyuweishi.ui.practice.mycollect;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyCollectPresenter extends BasePresenterImpl<MyCollectContract.View> implements MyCollectContract.Presenter{
    @Override
    public void getExamCollectList(final int pageNo) {

        // Posts the page number as form parameter p, and the callback listener is built with the
        // view's context.
        Net.getInstance().post("https://exam-service.example/api/Exam/getExamCollectList", new String[]{"p"}, new Object[]{pageNo}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // Results are dropped if the view has been detached while the request was running.
                if (mView != null) {
                    mView.onShowList(1, response.getInfo(),response.getList(MyCollectModel.class),pageNo);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // Failure sends result 0 and a null list, so the view toasts the message and
                    // rolls back its page counter.
                    mView.onShowList(0, response.getInfo(),null,pageNo);
                }
            }
        });
    }
}
