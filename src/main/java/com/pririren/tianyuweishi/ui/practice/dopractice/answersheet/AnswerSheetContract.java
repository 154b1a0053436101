/*
 * Declares the empty View and Presenter pair that AnswerSheetPresenter binds; a new request needs
 * methods added to both interfaces.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.answersheet;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * MVP contract with no methods, because this screen exchanges nothing with its presenter.
 */
public class AnswerSheetContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
