/*
 * Pairs the invite screen's view and presenter: getInfo starts the request, and onGetInfo returns
 * result 1 or 0, the message and the parsed info.
 */
package com.pririren.tianyuweishi.ui.mine.myinvite;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * description:我的邀请
 */
public class MyInviteContract {
    interface View extends BaseView {
        void onGetInfo(int result, String msg, MyInviteInfo info);
    }

    interface Presenter extends BasePresenter<View> {
        void getInfo();
    }
}
