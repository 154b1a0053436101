/*
 * Declares five presenter requests and three View callbacks. All requests are keyed by String ids.
 * One callback delivers WrongParsingModel lists, one delivers QuestionModel lists and one reports
 * the collect toggle. There are more requests than callbacks, so several requests must share one.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the analysis requests with their result callbacks. The first argument of each callback
 * is 1 on success and 0 on failure; on failure the list is null.
 */
public class AnalysisContract {
    interface View extends BaseView {
        void onShowQueastion(int result, String msg, List<WrongParsingModel> list);

        /**
         * Carries QuestionModel from the dopractice package, so its list has the practice-question
         * shape rather than the analysis shape of onShowQueastion.
         */
        void onGetPractice(int result, String msg, List<QuestionModel> list);

        /**
         * type echoes the request: 1 collect, 2 uncollect.
         */
        void onsetExamCollect(int result, String msg, int type);
    }

    interface Presenter extends BasePresenter<View> {
        //错题解析
        void getWrongParsing(String exam_real_id);

        //全部解析
        void getAllParsing(String exam_real_id);

        //收藏的试题
        void getExamCollectInfo(String exam_paper_id);

        //再练一次
        void getAnswerList(String exam_paper_id);

        //收藏,type 1收藏 2取消
        void setExamCollect(String exam_paper_id, String exam_id, int type);
    }
}
