/*
 * Fetches the data report with a POST that has no parameters and forwards the outcome to
 * onGetData. On success it passes 1 and the converted ReportModel; on failure it passes 0 and
 * null. The server's info message goes along in both cases.
 */
package com.pririren.tianyuweishi.ui.practice.datareport;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class DataReportPresenter extends BasePresenterImpl<DataReportContract.View> implements DataReportContract.Presenter {

    @Override
    public void getDataReport() {
        String url = "https://service.example/api/Exam/getDataReport";
        // mView.getContext() is read when the request starts, so a view must be attached at call
        // time. The callbacks skip the view if mView is null when the reply arrives.
        Net.getInstance().post(url, new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onGetData(1, response.getInfo(), response.getConvert(ReportModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetData(0, response.getInfo(), null);
                }
            }
        });
    }
}
