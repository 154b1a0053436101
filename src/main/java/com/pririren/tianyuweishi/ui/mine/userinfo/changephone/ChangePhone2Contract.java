/*
 * Declares the save step of changing the phone number: the presenter stores the new number and
 * reports the outcome through onSave.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs saving the new number with its result callback.
 */
public class ChangePhone2Contract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onSave(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //保存新手机号
        void saveMobile(String new_mobile);
    }
}
