/*
 * Fetches one page of the course list from the server and hands it to the view. getCoursesList
 * posts type and p as form fields. Success reports result 1 with the parsed CourseModel list, and
 * failure reports result 0 with no list. Both return the same pageIndex, so onShowList can decide
 * whether to replace or append.
 */
package com.pririren.tianyuweishi.ui.course.writingtest;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class WritingTestPresenter extends BasePresenterImpl<WritingTestContract.View> implements WritingTestContract.Presenter {
    @Override
    public void getCoursesList(int type, final int pageIndex) {
        Net.getInstance().post("https://api.example/api/CourseCategory/getCoursesList", new String[]{"type", "p",}, new Object[]{type, pageIndex}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // A response that arrives while mView is null is dropped instead of delivered.
                if (mView != null) {

                    mView.onShowList(1, response.getInfo(), response.getList(CourseModel.class), pageIndex);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowList(0, response.getInfo(), null, pageIndex);
                }
            }
        });
    }
}
