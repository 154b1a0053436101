/*
 * Fetches the practice tab categories and the VIP status from the server and passes each result to
 * the practice view. getPraticeList posts the user id and delivers a list of PraticeModel, or null
 * on failure, together with a status of 1 or 0 and the server's message. getIsVip posts no
 * parameters and reports a VipModel with the fixed message "vip" instead of the server's info.
 * Results reach the view only if it is still attached when the response arrives.
 */
package com.pririren.tianyuweishi.ui.practice;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.tabtitles.PraticeModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * 描述：练习模块
 */
public class PracticePresenter extends BasePresenterImpl<PracticeContract.View>
        implements PracticeContract.Presenter {
    @Override
    public void getPraticeList(String uid) {
        Net.getInstance().post("https://app-server.example/api/Exam/toplist", new String[]{"uid"}, new Object[]{uid}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onShowList(1, response.getInfo(), response.getList(PraticeModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowList(0, response.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void getIsVip() {
        // Unlike the list request, this callback is built with mView.getContext(), so a view must
        // already be attached when getIsVip is called.
        Net.getInstance().post("https://app-server.example/api/Exam/isvip", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    VipModel vipModel = response.getConvert(VipModel.class);
                    mView.onGetIsVip(1, "vip", vipModel);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // The failure path reports a null model, and PracticeFragment keeps the
                    // previous App.isVip value in that case.
                    mView.onGetIsVip(0, "vip", null);
                }
            }
        });
    }
}
