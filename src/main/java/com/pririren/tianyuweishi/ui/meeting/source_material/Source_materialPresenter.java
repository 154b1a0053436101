/*
 * Fetches one exam paper's answer list and hands it to the attached view. The id is posted to the
 * getAnswerList endpoint. Success reports result 1 with the info text and the list decoded as
 * QuestionModel, and failure reports 0 with a null list.
 */
package com.pririren.tianyuweishi.ui.meeting.source_material;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class Source_materialPresenter extends BasePresenterImpl<Source_materialContact.View>
                                      implements Source_materialContact.Presenter {
    @Override
    public void getAnswerList(String exam_paper_id) {
        Net.getInstance().post("https://exam-api.example/api/Exam/getAnswerList", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // When no view is attached, the reply is dropped and no other state is kept here.
                if (mView != null)
                    mView.onGetQuestionList(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                // Failure always passes a null list, so the view must check result before reading
                // it.
                if (mView != null)
                    mView.onGetQuestionList(0, response.getInfo(), null);
            }
        });
    }
}
