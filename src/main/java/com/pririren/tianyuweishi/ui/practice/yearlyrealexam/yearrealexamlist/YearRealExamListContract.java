/*
 * Lists four presenter requests, each answered by the View callback of the matching name, which
 * passes a result, a message and the payload. Paging goes through p, which starts at 1.
 * getPreviousExam sends the page number, and onShowList carries a p alongside the list so the view
 * knows which page a reply belongs to.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam.yearrealexamlist;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.practicelist.ExamModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the past-paper list and the question requests with their result callbacks.
 */
public class YearRealExamListContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure the list or model is null.
         */
        void onShowList(int result, String msg, List<ExamModel> list, int p);

        void onGetAnswerList(int result, String msg, List<QuestionModel> list);

        void onGetIsVip(int result, String msg, VipModel vipModel);

        void onQuestionContinue(int result, String msg, List<QuestionModel> list);
    }

    interface Presenter extends BasePresenter<View> {
        //历年真题,p从1开始
        void getPreviousExam(int type, String category, int mid, int p);

        //继续考试
        void getContinueExamList(String exam_paper_id);

        //试卷试题
        void getAnswerList(String exam_paper_id);

        //检测是否为贵宾
        void getIsVip();
    }
}
