/*
 * Fetches one course's introduction text from the course-info endpoint and hands it to the
 * attached view with a result code, 1 on success and 0 on failure. The view is checked for null in
 * each callback, so a response that arrives after the view is gone is dropped.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseintro;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class CourseIntroPresenter extends BasePresenterImpl<CourseIntroContract.View> implements CourseIntroContract.Presenter {
    @Override
    public void getCoursesInfo(int type, String id){
        // The introduction is one entry, on the first page.
        Net.getInstance().post("https://api.example/api/CourseCategory/getCoursesInfo", new String[]{"type", "id","p"}, new Object[]{type, id,1}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                List<JSONObject> list = response.getList(JSONObject.class);
                if (mView != null) {
                    // Only the "content" field of the first returned entry is used; an empty list
                    // gives an empty string, unlike the failure path, which passes null.
                    mView.onShowIntro(1, response.getInfo(), list.isEmpty() ? "" : list.get(0).getString("content"));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowIntro(0, response.getInfo(), null);
                }
            }
        });
    }
}
