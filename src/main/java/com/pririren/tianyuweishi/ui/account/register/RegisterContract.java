/*
 * Ties the register view to its presenter: sendSmsCode is answered through onGetCode and registerr
 * through onRegister.
 */
package com.pririren.tianyuweishi.ui.account.register;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the register screen: SMS code and registration, each answered with 1 or 0 and the
 * server message.
 */
public class RegisterContract {
    interface View extends BaseView {
        void onRegister(int result, String msg);

        void onGetCode(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * code is the SMS code the user received after sendSmsCode.
         */
        void registerr(String mobile, String password, String code, String inviter_id);

        void sendSmsCode(String mobile);
    }
}
