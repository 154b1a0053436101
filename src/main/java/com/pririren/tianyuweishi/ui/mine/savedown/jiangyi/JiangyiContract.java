/*
 * View and presenter interfaces for the paged download list.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.jiangyi;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class JiangyiContract {

    interface View extends BaseView {

        /**
         * result is 1 on success and 0 on failure with a null list; page echoes the page that was
         * requested.
         */
        void onShowList(int result, String msg, List<JiangyiModel> list, int page);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Requests one page; the answer comes back through View.onShowList.
         */
        void getDownload(int page);
    }
}
