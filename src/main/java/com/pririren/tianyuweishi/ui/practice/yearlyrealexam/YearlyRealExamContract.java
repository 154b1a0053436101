/*
 * Both interfaces stay empty, so they exist only as the type arguments that BasePresenter and the
 * presenter's base class require.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * MVP contract with no methods, because this screen exchanges nothing with its presenter.
 */
public class YearlyRealExamContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
