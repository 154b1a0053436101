/*
 * Asks a remote API whether the user is a VIP and records a share, passing each result back to the
 * attached view. Both calls go through Net.post1 and answer asynchronously through
 * NewCallbackListener; each handler checks mView first, since the view may detach before the
 * response arrives. Success is reported as status 1 and failure as status 0.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.NewCallbackListener;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;

public class TestPagePresenter extends BasePresenterImpl<TestPageContract.View> implements TestPageContract.Presenter{


    @Override
    public void getIsVip() {
        // Sends one parameter whose name and value are both empty strings; on success the response
        // body is converted to VipModel, and on failure the view gets a null model.
        Net.getInstance().post1("https://api.example/api/Exam/isvip", new String[]{""}, new Object[]{""},
                new NewCallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView!=null) {
                            final VipModel vipModel = response.getConvert(VipModel.class);

                            mView.onGetIsVip(1, "vip", vipModel);
                        }

                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView!=null)
                            mView.onGetIsVip(0,"vip", null);
                    }
                });
    }

    @Override
    public void getShareTime() {
        // Sends no parameters and tells the view only whether the call succeeded, with a fixed
        // message for each outcome.
        Net.getInstance().post1("https://api.example/api/Exam/upsharetime", new String[0],new Object[0], new NewCallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView!=null)
                mView.onGetShareTime(1,"分享成功");
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView!=null)
                mView.onGetShareTime(0,"分享失败");
            }
        });
    }
}
