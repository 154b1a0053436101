/*
 * Posts the page number as parameter p and converts the reply into a list of MyWrongModel. Both
 * callbacks return the page they were started with, so the view can tell a first-page reply from a
 * load-more reply. Success passes result 1 with the list, and failure passes 0 with null. A reply
 * that arrives while mView is null is dropped.
 */
package com.pririren.tianyuweishi.ui.mine.mywrong;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * 我的错题
 */
public class MyWrongPresenter extends BasePresenterImpl<MyWrongContract.View> implements MyWrongContract.Presenter {
    @Override
    public void getUserWrongList(int page) {
        Net.getInstance().post("https://shop-api.example/api/Exam/getUserWrongList", new String[]{"p"}, new Object[]{page}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult responseResult) {
                super.onSucceed(responseResult);
                if (mView != null)
                    mView.onGetList(1, responseResult.getInfo(), responseResult.getList(MyWrongModel.class), page);
            }

            @Override
            public void onFailed(ResponseResult responseResult) {
                super.onFailed(responseResult);
                if (mView != null)
                    mView.onGetList(0, responseResult.getInfo(), null, page);
            }
        });
    }
}
