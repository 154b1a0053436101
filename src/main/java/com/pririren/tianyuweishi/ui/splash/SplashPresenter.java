package com.pririren.tianyuweishi.ui.splash;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Adds nothing to BasePresenterImpl: the splash screen makes no requests.
 */
public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {

}
