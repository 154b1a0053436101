/*
 * Fetches one page of discover articles with a POST request and reports the outcome to the
 * attached view through onShowList, echoing the requested page back.
 */
package com.pririren.tianyuweishi.ui.discover;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class DiscoverPresenter extends BasePresenterImpl<DiscoverContract.View> implements DiscoverContract.Presenter {

    @Override
    public void getDiscoverList(int page) {
        // The page goes out as the single form parameter p.
        Net.getInstance().post("https://app.example/api/Article/getDiscoverList", new String[]{"p"}, new Object[]{page}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // The view is called only while one is attached.
                if (mView != null) {
                    // Success is reported as result 1 with the list parsed into DiscoverModel
                    // items.
                    mView.onShowList(1,  response.getInfo(), response.getList(DiscoverModel.class), page);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // Failure is reported as result 0 with a null list, which the view handles
                    // like an empty page.
                    mView.onShowList(0, response.getInfo(), null, page);
                }
            }
        });
    }


}
