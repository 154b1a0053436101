/*
 * Loads one page of the user's courses with a POST of type and page number. Success passes the
 * parsed CourseModel list to the view with result 1, and failure passes a null list with result 0.
 * Both echo pageNo back.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.writingtest;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class WritingTestPresenter extends BasePresenterImpl<WritingTestContract.View> implements WritingTestContract.Presenter {
    @Override
    public void getCoursesList(int type, final int pageNo) {
        // pageNo is final so both callbacks can return it, which lets onShowList know which page
        // answered.
        Net.getInstance().post("https://app.example/api/User/getMyCourse", new String[]{"type", "p"}, new Object[]{type, pageNo}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // The view may have been detached before the response arrives, so each callback
                // checks mView first.
                if (mView != null)
                    mView.onShowList(1, response.getInfo(), response.getList(CourseModel.class), pageNo);
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onShowList(0, response.getInfo(), null, pageNo);
            }
        });
    }
}
