/*
 * Pairs the reset screen's view and presenter. Each presenter request is answered through the
 * matching view callback.
 */
package com.pririren.tianyuweishi.ui.account.forget;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the password reset screen: SMS code and new password, each answered with 1 or 0 and
 * the server message.
 */
public class ForgetContract {
    interface View extends BaseView {
        /**
         * Answers sendSmsCode.
         */
        void onGetCode(int result, String msg);

        /**
         * Answers setRetrieve, which sends the mobile number, the SMS code and the new password
         * twice.
         */
        void onSetRetrieve(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String mobile);

        void setRetrieve(String mobile, String code, String pwd, String repwd);
    }
}
