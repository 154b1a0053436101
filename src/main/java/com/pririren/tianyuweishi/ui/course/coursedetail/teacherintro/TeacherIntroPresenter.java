/*
 * Fetches one page of teacher data for a course and hands it to the attached view. The request
 * posts type, id and p as named parameters. On success the view gets result 1, the server message
 * and the parsed TeacherIntroModel list. On failure it gets result 0 and a null list. In both
 * cases p is echoed so the view knows which page answered.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.teacherintro;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class TeacherIntroPresenter extends BasePresenterImpl<TeacherIntroContract.View> implements TeacherIntroContract.Presenter {
    @Override
    public void getCoursesInfo(int type, String id, final int p) {
        Net.getInstance().post("https://service.example/api/CourseCategory/getCoursesInfo",
                new String[]{"type", "id", "p"},
                new Object[]{type, id, p},
                new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        // mView is checked because the view may have detached before the reply
                        // arrived.
                        if (mView != null) {
                            mView.onShowList(1, response.getInfo(), response.getList(TeacherIntroModel.class), p);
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
