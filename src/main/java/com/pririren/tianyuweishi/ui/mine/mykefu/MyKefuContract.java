/*
 * Pairs the customer-service view, which receives the fetched QQ number with a result code, with
 * the presenter that fetches it.
 */
package com.pririren.tianyuweishi.ui.mine.mykefu;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MyKefuContract {

    interface View extends BaseView {

        void ongetQQ(int result, String msg, String data);

    }

    interface Presenter extends BasePresenter<MyKefuContract.View> {

        void getQQ();
    }
}
