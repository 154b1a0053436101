/*
 * Declares the nickname exchange: the view passes the new nickname to saveNickName, and the
 * presenter reports the outcome through onSetNickname.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changename;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the nickname change with its result callback.
 */
public class ChangeNameContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onSetNickname(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //修改昵称
        void saveNickName(String nick_name);
    }
}
