/*
 * Requests the about-page data with a parameterless POST. It reports to the view as (1, server
 * message, parsed AboutUsModel) on success or (0, server message, null) on failure. The view
 * supplies the context when the call starts and is checked again in each callback, since it may
 * have detached while the request was in flight.
 */
package com.pririren.tianyuweishi.ui.mine.about;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class AboutPresenter extends BasePresenterImpl<AboutContract.View> implements AboutContract.Presenter {
    @Override
    public void getAboutUs() {
        Net.getInstance().post("https://app.example/index.php/api/Config/getAboutUs", new String[]{}, new Object[]{},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult result) {
                        super.onSucceed(result);
                        if (mView != null)
                            mView.onGetAboutUs(1, result.getInfo(), result.getConvert(AboutUsModel.class));
                    }

                    @Override
                    public void onFailed(ResponseResult result) {
                        super.onFailed(result);
                        if (mView != null)
                            mView.onGetAboutUs(0, result.getInfo(), null);
                    }
                });

    }
}
