/*
 * Sends the course-page requests and reports the results back to the attached view.
 * getMyCourseInfo posts course_id and p. On success it answers with onShowList(1, info, parsed
 * list, page), and on failure with onShowList(0, info, null, page). setDownload posts schedule_id
 * and answers with onSetDownload(1 or 0, info). Each callback first checks that mView is still
 * set, so responses that arrive after the view is gone are dropped.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyCourseDetailPresenter extends BasePresenterImpl<MyCourseDetailContract.View> implements MyCourseDetailContract.Presenter{
    @Override
    public void getMyCourseInfo(String course_id, final int page) {
        Net.getInstance().post("https://courses.example/api/User/getMyCourseInfo",
                new String[]{"course_id", "p"},
                new Object[]{course_id, page},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onShowList(
                                    1,
                                    response.getInfo(),
                                    response.getList(CourseContentModel.class),
                                    page);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onShowList(
                                    0,
                                    response.getInfo(),
                                    null,
                                    page);
                        }
                    }
                });

    }

    @Override
    public void setDownload(String schedule_id) {
        Net.getInstance().post("https://courses.example/api/User/setDownload",
                new String[]{"schedule_id"},
                new Object[]{schedule_id},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            mView.onSetDownload(1, response.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onSetDownload(0, response.getInfo());
                        }
                    }
                });
    }
}
