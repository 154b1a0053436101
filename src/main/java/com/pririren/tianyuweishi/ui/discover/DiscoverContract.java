/*
 * Declares the discover list screen's contract: the presenter fetches a numbered page, and the
 * view receives the result code, message, items and page.
 */
package com.pririren.tianyuweishi.ui.discover;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class DiscoverContract {
    interface Presenter extends BasePresenter<View> {
        void getDiscoverList(int page);
    }

    interface View extends BaseView {
        void onShowList(int result, String msg, List<DiscoverModel> list, int page);
    }
}
