/*
 * Declares one paged round trip: getExamCollectList asks for a page of collected papers, and
 * onShowList delivers MyCollectModel items with a pageNo telling which page they answer.
 */
package com.pririren.tianyuweishi.ui.practice.mycollect;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the collection list request with its result callback.
 */
public class MyCollectContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure datas is null.
         */
        void onShowList(int result, String msg, List<MyCollectModel> datas, int pageNo);
    }

    interface Presenter extends BasePresenter<View> {
        //我的收藏,p从1开始
        void getExamCollectList(int pageNo);
    }
}
