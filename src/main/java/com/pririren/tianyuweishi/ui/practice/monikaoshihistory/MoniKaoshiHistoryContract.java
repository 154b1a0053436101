/*
 * Declares the paged history exchange: the view asks for a page through getHistoryExamPaper, and
 * onShowList returns that page's entries with a pageNo telling which page the result belongs to.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshihistory;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the mock exam history request with its result callback.
 */
public class MoniKaoshiHistoryContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null.
         */
        void onShowList(int result, String msg, List<MoNiHistoryodel> list, int pageNo);
    }

    interface Presenter extends BasePresenter<View> {
        //模拟考试记录,p从1开始
        void getHistoryExamPaper(int pageNo);
    }
}
