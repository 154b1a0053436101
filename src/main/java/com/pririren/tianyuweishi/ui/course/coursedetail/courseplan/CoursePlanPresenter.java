/*
 * Wraps two POST requests about a course's schedule: one fetches a page of schedule entries and
 * the other fetches the video details for one entry. Each callback reports to the attached view
 * with 1 on success or 0 on failure, and skips the call when the view is gone. Both also echo back
 * the request's own arguments, so the view can act on a response without keeping request state.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseplan;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class CoursePlanPresenter extends BasePresenterImpl<CoursePlanContract.View> implements CoursePlanContract.Presenter {
    @Override
    public void getCoursesInfo(int type, String id,int p){
        Net.getInstance().post("https://api.example/api/CourseCategory/getCoursesInfo", new String[]{"type", "id","p"}, new Object[]{type, id,p}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // p is handed back so the view knows which page this list belongs to, for
                    // example to clear its data only when p is 1.
                    mView.onShowList(1, response.getInfo(), response.getList(CoursePlanModel.class),p);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowList(0, response.getInfo(), null,p);
                }
            }
        });
    }

    @Override
    public void getCourseVideo(String course_category_id, String schedule_id,int status,int type){
        // Status and type are not sent to the server; they only pass through to onGetVideo, where
        // they decide which screen opens. The listener is given the view's context.
        Net.getInstance().post("https://api.example/api/CourseCategory/getCourseVideo", new String[]{"course_category_id","schedule_id"}, new Object[]{course_category_id,schedule_id}, new CallbackListener<ResponseResult>(mView.getContext()) {

            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onGetVideo(1, response.getInfo(), response.getConvert(VideoModel.class),course_category_id,schedule_id,status,type);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // On failure the model is null; the view reads it only when the result is 1.
                    mView.onGetVideo(0, response.getInfo(),null, course_category_id,schedule_id,status,type);
                }
            }
        });
    }

}
