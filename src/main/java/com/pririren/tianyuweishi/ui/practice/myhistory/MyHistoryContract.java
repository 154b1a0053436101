/*
 * Declares two round trips. getHistoryExamPaper pages through past attempts and answers through
 * onShowList with MyHistoryModel items. getHistoryExam fetches one attempt's questions by paper id
 * and log id and answers through onGetHistoryExam.
 */
package com.pririren.tianyuweishi.ui.practice.myhistory;

import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the practice history list and one attempt's review with their result callbacks.
 */
public class MyHistoryContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null.
         */
        void onShowList(int result, String msg, List<MyHistoryModel> list, int pageIndex);

        void onGetHistoryExam(int result, String msg, List<MeetingtestParsingModel> list);
    }

    interface Presenter extends BasePresenter<View> {
        //练习历史,p从1开始
        void getHistoryExamPaper(int page);

        //一次练习的试题
        void getHistoryExam(String exam_paper_id, String exam_log_id);
    }
}
