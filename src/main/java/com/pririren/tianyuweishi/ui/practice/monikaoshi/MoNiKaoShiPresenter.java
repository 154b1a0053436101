/*
 * Sends the mock-exam registration and question-list requests as POSTs through Net. Each reply is
 * passed back to the view with result 1 from onSucceed or 0 from onFailed, plus the response's
 * info message. The question list is parsed into QuestionModel objects on success and is null on
 * failure. Each callback checks mView for null first, so a view detached before the reply arrives
 * receives nothing.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshi;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MoNiKaoShiPresenter extends BasePresenterImpl<MoNiKaoShiContract.View> implements MoNiKaoShiContract.Presenter {


    @Override
    public void setPracticeApply(String exam_paper_id, String mtype, int mid) {
        // The parameter names and values arrays are matched by position: exam_paper_id, mtype and
        // mid.
        Net.getInstance().post("https://exam-service.example/api/Exam/setPracticeApply", new String[]{"exam_paper_id", "mtype", "mid"}, new Object[]{exam_paper_id, mtype, mid}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onsetPracticeApply(1, response.getInfo());
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onsetPracticeApply(0, response.getInfo());
            }
        });
    }

    @Override
    public void getAnswerList(String exam_paper_id) {
        Net.getInstance().post("https://exam-service.example/api/Exam/getAnswerList", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onGetPractice(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // A failed request passes a null list, so the view must read the list only
                    // when result is 1.
                    mView.onGetPractice(0, response.getInfo(), null);
                }
            }
        });
    }
}
