/*
 * Pairs the wrong-answer list screen with its presenter: getUserWrongList asks for one page, and
 * onGetList returns it with the page number it was requested for.
 */
package com.pririren.tianyuweishi.ui.mine.mywrong;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * 我的错题
 */
public class MyWrongContract {
    interface View extends BaseView {
        void onGetList(int result,String msg, List<MyWrongModel> list, int pageIndex);
    }

    interface Presenter extends BasePresenter<View> {
        //获取错题列表
        void getUserWrongList(int page);
    }

}
