/*
 * Declares the empty View and Presenter pair that SheetPresenter binds; a new request needs
 * methods added to both interfaces.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist.sheet;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * MVP contract with no methods, because this page exchanges nothing with its presenter.
 */
public class SheetContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
