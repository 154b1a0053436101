/*
 * Declares the review hub's exchanges with the presenter. The View has a single list callback,
 * onShowQueastion, so the results of getAllParsing and getExamCollectInfo arrive through the same
 * method, and its signature does not tell them apart. setExamCollect has its own callback.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the review hub's requests with their result callbacks. The first argument of each
 * callback is 1 on success and 0 on failure; on failure the list is null.
 */
public class MeetingTestHubContract {
    interface View extends BaseView {
        void onShowQueastion(int result, String msg, List<MeetingtestParsingModel> list);

        /**
         * type echoes the request: 1 collect, 2 uncollect.
         */
        void onsetExamCollect(int result, String msg, int type);
    }

    interface Presenter extends BasePresenter<View> {
        //全部解析
        void getAllParsing(String exam_real_id);

        //收藏的试题
        void getExamCollectInfo(String exam_paper_id);

        //收藏,type 1收藏 2取消
        void setExamCollect(String exam_paper_id, String exam_id, int type);
    }
}
