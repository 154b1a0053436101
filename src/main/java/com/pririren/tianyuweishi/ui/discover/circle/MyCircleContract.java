/*
 * Declares empty View and Presenter interfaces that add no calls beyond those of BaseView and
 * BasePresenter.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * The "my posts" screen only hosts a CircleFragment, so the contract only pairs the screen with its
 * presenter.
 */
public class MyCircleContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
