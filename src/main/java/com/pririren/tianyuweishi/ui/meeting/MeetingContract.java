/*
 * Pairs the two ways of opening an interview paper with their callbacks: getAnswerList answers
 * through onGetAnswerList and getContinueList through onGetContinueList, both with a list of
 * QuestionModel.
 */
package com.pririren.tianyuweishi.ui.meeting;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the interview paper list: the presenter loads a paper's questions from the start or
 * where the user left off; result is 1 on success and 0 on failure.
 */
public class MeetingContract {
    interface View extends BaseView {
        void onGetAnswerList(int result, String msg, List<QuestionModel> list);

        void onGetContinueList(int result, String msg, List<QuestionModel> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getAnswerList(String exam_paper_id);

        /**
         * Takes the same paper id as getAnswerList; only the starting point differs.
         */
        void getContinueList(String exam_paper_id);
    }
}
