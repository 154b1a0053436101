/*
 * Defines the settings screen's contract: the presenter asks the server to change push, and the
 * view receives the outcome through onSetPush.
 */
package com.pririren.tianyuweishi.ui.mine.setting;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * 设置
 */
public class SettingContract {
    interface View extends BaseView {

        void onSetPush(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void setCoursePush();
    }
}
