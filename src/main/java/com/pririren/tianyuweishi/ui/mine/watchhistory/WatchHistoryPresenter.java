/*
 * Posts watch-history and download requests to the server and reports each outcome to the attached
 * view as a status of 1 on success or 0 on failure, along with the server's info message.
 * getHistoryList sends the page as parameter "p" and hands the same page back to the view with the
 * parsed WatchHistoryModel. setDownload sends a schedule id and only reports the status and
 * message. Every callback checks mView first, so a response that arrives with no view attached is
 * dropped.
 */
package com.pririren.tianyuweishi.ui.mine.watchhistory;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * 描述：观看历史模块
 */
public class WatchHistoryPresenter extends BasePresenterImpl<WatchHistoryContract.View>
        implements WatchHistoryContract.Presenter {
    @Override
    public void getHistoryList(int page) {
        Net.getInstance().post("https://app-server.example/api/User/getHistoryList", new String[]{"p"}, new Object[]{page}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onShowList(1, response.getInfo(), response.getConvert(WatchHistoryModel.class), page);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // The failure path passes null in place of the model, so the view has to
                    // handle a null value whenever the status is 0.
                    mView.onShowList(0, response.getInfo(), null, page);
                }
            }
        });
    }

    @Override
    public void setDownload(String schedule_id) {
        Net.getInstance().post("https://app-server.example/api/User/setDownload", new String[]{"schedule_id"}, new Object[]{schedule_id}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onSetDownload(1, response.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onSetDownload(0, response.getInfo());
                }
            }
        });
    }
}
