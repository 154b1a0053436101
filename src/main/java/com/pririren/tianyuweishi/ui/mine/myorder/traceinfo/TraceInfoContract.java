/*
 * Pairs the tracking screen with its presenter: getExpress starts the request, and onGetExpress
 * returns the result code, message and model.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.traceinfo;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class TraceInfoContract {
    interface View extends BaseView {
        void onGetExpress(int result,String msg, TraceInfoModel bean);
    }

    interface Presenter extends BasePresenter<View> {
        //查看物流
        void getExpress(String order_id);
    }
}
