/*
 * Declares the subject page's requests and the View callbacks that carry their results. onShowList
 * and onMsExamList both deliver ExamModel lists with an int mtype. onGetPractice and onGetContinue
 * both deliver QuestionModel lists of the same shape, while onGetPractice2 delivers analysed
 * questions instead. Every callback takes the same leading code and message.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the subject page's requests with their result callbacks. The first argument of each
 * callback is 1 on success and 0 on failure; on failure the model or list is null.
 */
public class PracticeListContract {
    interface View extends BaseView {
        /**
         * mtype arrives here as an int, while getMsExamList sends it as a String.
         */
        void onShowList(int resultCode, String resultMsg, List<ExamModel> data, int mtype);

        void onGetPractice(int resultCode, String resultMsg, List<QuestionModel> data);

        void ongetExamPracticeInfo(int resultCode, String resultMsg, BaoMingInfo data);

        void onGetContinue(int resultCode, String resultMsg, List<QuestionModel> data);

        void onGetIsVip(int resultCode, String resultMsg, VipModel data);

        void onGetSecondMenu(int resultCode, String resultMsg, List<SecondMenuEntity> data);

        void onMsExamList(int resultCode, String resultMsg, List<ExamModel> data, int mtype);

        void onGetPractice2(int resultCode, String resultMsg, List<MeetingtestParsingModel> data);

        void onGetBanner(int resultCode, String resultMsg, List<BannerModel> data);
    }

    interface Presenter extends BasePresenter<View> {
        //试卷列表
        void getExamList(int mid, String category, int p);

        //快速练习
        void getPractice(String category, int mid);

        /**
         * Takes only the category, unlike getPractice, which also needs mid.
         */
        void getSimulate(String category);

        //试卷试题
        void getAnswerList(String exam_paper_id, int page);

        //继续考试
        void getExamContinue(String exam_paper_id, int page);

        void getBannerList();

        //模拟考试信息
        void getExamPracticeInfo(String type, int mid);

        /**
         * Argument types are reversed from getExamList: here mtype is a String and category an
         * int, so callers must keep this order.
         */
        void getMsExamList(int mid, String mtype, int category, int p);

        //检测是否为贵宾
        void getIsVip();

        //章节与试卷
        void getSecondMenu(String type, int id);
    }
}
