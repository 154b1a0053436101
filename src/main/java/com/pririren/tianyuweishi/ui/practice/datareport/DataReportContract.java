/*
 * Declares one request with no arguments, getDataReport, whose outcome comes back through
 * onGetData carrying a ReportModel, a result code and a message.
 */
package com.pririren.tianyuweishi.ui.practice.datareport;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the data report request with its result callback.
 */
public class DataReportContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure info is null.
         */
        void onGetData(int result, String msg, ReportModel info);
    }

    interface Presenter extends BasePresenter<View> {
        //数据报告
        void getDataReport();
    }
}
