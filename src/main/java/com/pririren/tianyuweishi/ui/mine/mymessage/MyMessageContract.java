/*
 * Declares the message-list exchange: the view asks for page p through getMessage, and the
 * presenter returns that page's messages through onShowList with the outcome and a message.
 */
package com.pririren.tianyuweishi.ui.mine.mymessage;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the message list request with its result callback.
 */
public class MyMessageContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure data is null.
         */
        void onShowList(int result, String msg, List<MessageModel> data, int pageIndex);
    }

    interface Presenter extends BasePresenter<View> {
        //我的消息,p从1开始
        void getMessage(int p);
    }
}
