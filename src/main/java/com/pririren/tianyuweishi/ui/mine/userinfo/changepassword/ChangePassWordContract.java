/*
 * Declares the password-change exchange: the presenter receives the old password, the new one and
 * its repeat, and reports the outcome through onChangePassword.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changepassword;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the password change with its result callback.
 */
public class ChangePassWordContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onChangePassword(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //修改密码
        void changePassword(String old_password, String new_password, String new_password_confirm);
    }
}
