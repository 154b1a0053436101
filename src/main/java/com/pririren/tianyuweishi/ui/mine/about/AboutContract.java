/*
 * Defines the about screen's request and its single callback: getAboutUs takes no arguments and
 * answers through onGetAboutUs.
 */
package com.pririren.tianyuweishi.ui.mine.about;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the about-us request with its result callback.
 */
public class AboutContract {
    interface View extends BaseView {
        /**
         * what is 1 on success and 0 on failure; on failure model is null.
         */
        void onGetAboutUs(int what, String message, AboutUsModel model);
    }

    interface Presenter extends BasePresenter<View> {
        //关于我们
        void getAboutUs();
    }
}
