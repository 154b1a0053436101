/*
 * Posts the type and page to the course endpoint and reports either outcome to the view through
 * onShowList. It echoes the requested page so the view knows which page answered.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MeetingTestPresenter extends BasePresenterImpl<MeetingTestContract.View> implements MeetingTestContract.Presenter {


    @Override
    public void getCoursesList(int type, final int p) {
        Net.getInstance()
                .post("https://app.example/api/User/getMyCourse", new String[]{"type", "p"}, new Object[]{type, p}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // The view may be gone when the response arrives, so both callbacks check
                        // mView first.
                        if (mView != null) {
                            mView.onShowList(1, response.getInfo(), response.getList(CourseModel.class), p);

                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            // Failure reports result 0 and a null list, which the view handles
                            // like an empty page.
                            mView.onShowList(0, response.getInfo(), null, p);
                        }
                    }
                });
    }
}
