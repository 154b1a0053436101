/*
 * Declares the mock-exam screen's MVP pair: the presenter sends registration and question
 * requests, and the view receives each outcome as a result flag, a message and, for questions, a
 * list.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshi;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MoNiKaoShiContract {


    interface View extends BaseView {
        void onsetPracticeApply(int result, String msg);

        void onGetPractice(int result, String msg, List<QuestionModel> list);
    }

    interface Presenter extends BasePresenter<MoNiKaoShiContract.View> {
        void setPracticeApply(String exam_id, String type, int mid);

        void getAnswerList(String exam_id);
    }
}
