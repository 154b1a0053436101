/*
 * Requests the question list for one exam paper and reports it to the attached
 * MeetingContract.View. Both methods post exam_paper_id to their own endpoint and follow one
 * pattern. On success they pass result 1, the server's info text and the response list decoded as
 * QuestionModel. On failure they pass 0, the info text and a null list. Each callback checks mView
 * first, so nothing is delivered when no view is attached.
 */
package com.pririren.tianyuweishi.ui.meeting;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MeetingPresenter extends BasePresenterImpl<MeetingContract.View>
        implements MeetingContract.Presenter {
    @Override
    public void getAnswerList(String exam_paper_id) {

        // Starts a paper afresh. MeetingOneActivity calls this when the paper's is_yes is not 1.
        Net.getInstance().post("https://exam-api.example/api/Exam/getAnswerList",
                new String[]{"exam_paper_id"},
                new Object[]{exam_paper_id},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // When no view is attached by the time the reply arrives, the result is
                        // dropped.
                        if (mView != null) {
                            mView.onGetAnswerList(1, response.getInfo(), response.getList(QuestionModel.class));
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            // Failure always reports a null list, so callers must check the result
                            // code before using the list.
                            mView.onGetAnswerList(0, response.getInfo(), null);
                        }
                    }
                });

    }

    @Override
    public void getContinueList(String exam_paper_id) {
        // Resumes a paper. MeetingOneActivity calls this when the paper's is_yes is 1.
        Net.getInstance().post("https://exam-api.example/api/Exam/getExamContinue",
                new String[]{"exam_paper_id"},
                new Object[]{exam_paper_id},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onGetContinueList(1, response.getInfo(), response.getList(QuestionModel.class));
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onGetContinueList(0, response.getInfo(), null);
                        }
                    }
                });
    }
}
