/*
 * Declares the old-number check of the phone change. The presenter asks for a code to be sent to a
 * number, then checks the old number together with that code. It answers through sendSmsCode and
 * onCheckOldMobile.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the code request and the old-number check with their result callbacks. The code
 * callback shares the request's name.
 */
public class ChangePhoneContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void sendSmsCode(int result, String msg);

        void onCheckOldMobile(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //发送验证码
        void sendSmsCode(String mobile);

        //验证原手机号
        void checkOldMobile(String mobile, String code);
    }
}
