/*
 * Fetches VIP status for the view: posts to the status endpoint with no parameters and reports
 * result 1 with the converted VipModel on success, or result 0 with null data on failure, with the
 * message "vip" in both cases.
 */
package com.pririren.tianyuweishi.ui.mine.vip;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class VipPresenter extends BasePresenterImpl<VipContract.View> implements VipContract.Presenter {
    @Override
    public void getIsVip() {
        String url = "https://app-server.example/api/Exam/isvip";
        // mView is read without a check when the request starts, so getIsVip needs an attached
        // view; the replies check it again before calling back.
        Net.getInstance().post(url, new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult t) {
                super.onSucceed(t);
                if (mView != null) {
                    VipModel vipModel = t.getConvert(VipModel.class);
                    mView.onGetIsVip(1, "vip", vipModel);
                }
            }

            @Override
            public void onFailed(ResponseResult t) {
                super.onFailed(t);
                if (mView != null) {
                    mView.onGetIsVip(0, "vip", null);
                }
            }
        });
    }
}
