/*
 * Fetches three pieces of data for the Mine screen (class schedule, user profile and VIP status),
 * each with a parameterless POST through the shared Net instance. Every request reports back
 * through one view callback that takes a status code (1 on success, 0 on failure), a message, and
 * a parsed model or null. The view is read for a context when the request starts, so it must be
 * attached then. Each callback checks it again because it may have detached before the response
 * arrives.
 */
package com.pririren.tianyuweishi.ui.mine;

import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {
    @Override
    public void getMyClassSchedule() {
        // The empty name and value arrays send the request with no form fields. On success the
        // body is converted to MycourseInfoMode and passed on with the server's info text.
        Net.getInstance().post("https://app.example/api/User/getMyClassSchedule", new String[]{}, new Object[]{},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult result) {
                        // The base callback's own handling runs first, before the view is
                        // notified.
                        super.onSucceed(result);
                        if (mView != null)
                            mView.onGetMyClassSchedule(1, result.getInfo(), result.getConvert(MycourseInfoMode.class));
                    }

                    @Override
                    public void onFailed(ResponseResult result) {
                        super.onFailed(result);
                        if (mView != null)
                            mView.onGetMyClassSchedule(0, result.getInfo(), null);
                    }
                });
    }


    @Override
    public void getUserInfo() {
        Net.getInstance().post("https://app.example/api/User/setUserInfo", new String[]{}, new Object[]{},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult result) {
                        super.onSucceed(result);
                        if (mView != null) {
                            UserInfoModel mode = result.getConvert(UserInfoModel.class);
                            // The parsed profile goes to UserInfoModel.update before the view is
                            // called, so that shared update has already happened when
                            // onGetUserInfo runs.
                            UserInfoModel.update(mode);
                            mView.onGetUserInfo(1, result.getInfo(), mode);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult result) {
                        super.onFailed(result);
                        if (mView != null)
                            mView.onGetUserInfo(0, result.getInfo(), null);
                    }
                });
    }

    @Override
    public void getIsVip() {
        //判断是否是vip
        Net.getInstance().post("https://app.example/api/Exam/isvip", new String[]{}, new Object[]{},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult result) {
                        super.onSucceed(result);
                        if (mView != null) {
                            VipModel infoModel = result.getConvert(VipModel.class);
                            // Unlike the other two requests, the view receives the fixed text
                            // "vip" as its message rather than the server's info, on both success
                            // and failure.
                            mView.onGetIsVip(1, "vip", infoModel);
                        }

                    }

                    @Override
                    public void onFailed(ResponseResult result) {
                        super.onFailed(result);
                        if (mView != null)
                            mView.onGetIsVip(0, "vip", null);
                    }
                });
    }

}
