/*
 * Declares the test screen's round trips, each Presenter request ending in a View callback of
 * matching name: getIsVip in onGetIsVip, getAnswerTime in onGetAnswerTime, getPracticeReport in
 * onGetPracticeReport, setExamCollect in onsetExamCollect and getShareTime in onGetShareTime. The
 * View method setUserExamOut shares its name with the Presenter request but takes only a result
 * and a message.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.testreport.TestReportModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the test screen's requests with their result callbacks. The first argument of each
 * callback is 1 on success and 0 on failure; on failure the model or list is null.
 */
public class DoPracticeContract {
    interface View extends BaseView {
        void onGetIsVip(int result, String msg, VipModel vipModel);

        void onGetPracticeReport(int result, String msg, TestReportModel model);

        void onGetAnswerTime(int result, String msg, TestTimeModel time);

        /**
         * type echoes the request: 1 collect, 2 uncollect.
         */
        void onsetExamCollect(int result, String msg, int type);

        void setUserExamOut(int result, String msg);

        void onGetShareTime(int result, String strs);

        void onGetPractice(int result, String strs, List<QuestionModel> lists);
    }

    interface Presenter extends BasePresenter<View> {
        //剩余答题时间
        void getAnswerTime(String exam_real_id);

        //收藏,type 1收藏 2取消
        void setExamCollect(String exam_paper_id, String exam_id, int type);

        //退出并保存答题进度
        void setUserExamOut(String exam_paper_id, String exam_answer, int sort);

        //检测是否为贵宾
        void getIsVip();

        /**
         * Takes no arguments; its outcome returns through onGetShareTime as a result code and one
         * string.
         */
        void getShareTime();

        //提交答案
        void getPracticeReport(String exam_real_id, String exam_info);

        //试卷试题,下一页
        void getAnswerList(String exam_paper_id, int page);
    }
}
