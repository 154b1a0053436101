/*
 * Ties the login view to its presenter, which takes the mobile number and password and replies
 * through onLogin.
 */
package com.pririren.tianyuweishi.ui.account.login;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the login screen: the presenter logs in and the view gets 1 or 0 with the server
 * message.
 */
public class LoginContract {
    interface View extends BaseView {
        void onLogin(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String mobile, String pwd);
    }
}
