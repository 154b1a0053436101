/*
 * Declares the contract between the material list's view and its presenter. The presenter fetches
 * an exam paper's answer list by id. The view receives it in onGetQuestionList as a result code, a
 * message and the list. Both interfaces are package-private, so only this package can implement
 * them.
 */
package com.pririren.tianyuweishi.ui.meeting.source_material;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class Source_materialContact {
    interface View extends BaseView{
        /**
         * 获取试题答案列表
         *
         * @param result
         * @param msg
         * @param list
         */
        void onGetQuestionList(int result, String msg, List<QuestionModel> list);
    }

    interface Presenter extends BasePresenter<Source_materialContact.View> {
        /**
         * 获取试题答案列表
         *
         * @param exam_paper_id 试题ID
         */
        void getAnswerList(String exam_paper_id);

    }
}
