/*
 * Declares the watch history screen's contract: a paged list request and a download record, each
 * answered by its own View callback.
 */
package com.pririren.tianyuweishi.ui.mine.watchhistory;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the watch history and the handout-download record with their result callbacks.
 */
public class WatchHistoryContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure data is null.
         */
        void onShowList(int result, String msg, WatchHistoryModel data, int pageIndex);

        /**
         * Carries only the result flag and message, so nothing about the recorded item comes back.
         */
        void onSetDownload(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //观看历史,p从1开始
        void getHistoryList(int page);

        //记录下载讲义
        void setDownload(String schedule_id);
    }
}
