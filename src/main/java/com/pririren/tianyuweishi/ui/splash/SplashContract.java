/*
 * Both interfaces are empty; SplashPresenter uses them as the type arguments of its base class.
 */
package com.pririren.tianyuweishi.ui.splash;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * The splash screen makes no requests, so the contract only pairs the screen with its presenter.
 */
public class SplashContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
