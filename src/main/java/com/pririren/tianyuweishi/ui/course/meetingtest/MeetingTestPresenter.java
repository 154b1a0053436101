/*
 * Fetches one page of the course list and hands it to the attached view. The request posts type
 * and p as named parameters. On success the view gets result 1, the server message and the parsed
 * CourseModel list. On failure it gets result 0 and a null list. In both cases p is echoed so the
 * view knows which page answered.
 */
package com.pririren.tianyuweishi.ui.course.meetingtest;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MeetingTestPresenter extends BasePresenterImpl<MeetingTestContract.View> implements MeetingTestContract.Presenter {
    @Override
    public void getCoursesList(int type, final int p) {
        Net.getInstance().post("https://service.example/api/CourseCategory/getCoursesList",
                new String[]{"type", "p"},
                new Object[]{type, p},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // mView is checked because the view may have detached before the reply
                        // arrived.
                        if (mView != null) {
                            mView.onShowList(1, response.getInfo(), response.getList(CourseModel.class), p);
                        }
                    }


                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onShowList(0, response.getInfo(), null, p);
                        }
                    }
                });
    }
}
