/*
 * Splits a submission into one Presenter call and one View callback. The view passes the attempt
 * id and the answers' JSON, and the result arrives through onGetPracticeReport.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs submitting the answers with the graded report callback.
 */
public class TestReportContract {
    interface View extends BaseView {
        /**
         * suc is 1 on success and 0 on failure; on failure model is null.
         */
        void onGetPracticeReport(int suc, String info, TestReportModel model);
    }

    interface Presenter extends BasePresenter<View> {
        //提交答案,exam_info是AnswerToSubmit列表的JSON
        void getPracticeReport(String exam_real_id, String exam_info);
    }
}
