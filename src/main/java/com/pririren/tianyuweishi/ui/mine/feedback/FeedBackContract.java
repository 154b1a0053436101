/*
 * Declares the feedback exchange: the view passes the typed content to setFeedBack, and the
 * presenter answers through onPost with the outcome and a message to show.
 */
package com.pririren.tianyuweishi.ui.mine.feedback;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the feedback submission with its result callback.
 */
public class FeedBackContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onPost(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //提交反馈
        void setFeedBack(String content);
    }
}
