/*
 * Sends the submitted answers to the practice-report endpoint and hands the outcome to the view
 * through onGetPracticeReport. On success it passes 1 with the parsed TestReportModel; on failure
 * it passes 0 with a null model. TestHubHelper's session data is cleared on success before the
 * view is told.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class TestReportPresenter extends BasePresenterImpl<TestReportContract.View> implements TestReportContract.Presenter{


    @Override
    public void getPracticeReport(String exam_real_id, String exam_info) {
        // Names and values are parallel arrays, so the first argument is posted under exam_real_id
        // and the JSON under exam_info.
        Net.getInstance()
                .post("https://practice.example/api/Exam/getPracticeReport",
                        new String[]{"exam_real_id", "exam_info"}, new Object[]{exam_real_id, exam_info},
                        new CallbackListener<ResponseResult>(mView.getContext()) {
                            @Override
                            public void onSucceed(ResponseResult t) {
                                super.onSucceed(t);
                                //清空本次做题数据
                                TestHubHelper.get().clearData();
                                // The view may be gone when the response arrives; the session data
                                // above is cleared in either case.
                                if (mView != null) {
                                    mView.onGetPracticeReport(1,t.getInfo(), t.getConvert(TestReportModel.class));
                                }
                            }

                            @Override
                            public void onFailed(ResponseResult t) {
                                super.onFailed(t);
                                // A failed request always reports a null model, so the view can
                                // only show the info text.
                                if (mView != null) {
                                    mView.onGetPracticeReport(0,t.getInfo(), null);
                                }
                            }
                        });
    }
}
