/*
 * Pairs the exam news request with its callback: getZkList(p) asks for one page, and onShowList
 * reports it back with the same page number.
 */
package com.pririren.tianyuweishi.ui.discover.exam;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the exam news list: the presenter loads a page and the view renders it.
 */
public class ExamContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; p echoes the requested page.
         */
        void onShowList(int result, String msg, List<ExamBean> list, int p);
    }

    interface Presenter extends BasePresenter<View> {
        void getZkList(int p);
    }
}
