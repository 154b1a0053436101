/*
 * Reads the course id from its arguments in onFirstIn, requests the introduction in
 * initView_Bindings, and renders the returned HTML into tv_content. The base class supplies
 * mPresenter and the lifecycle hooks.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseintro;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseFragment;

/**
 * The introduction tab of a course's detail page (type 1 of getCoursesInfo, beside the schedule's
 * 2 and the teachers' 3).
 */
public class CourseIntroFragment extends MVPBaseFragment<CourseIntroContract.View, CourseIntroPresenter> implements CourseIntroContract.View {
    /**
     * Must be set before initView_Bindings runs; otherwise the request is sent with a null id.
     */
    private String courseId;

    /**
     * The course id goes into the arguments so it is still there when the fragment is recreated;
     * onFirstIn reads it back.
     */
    public static CourseIntroFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        CourseIntroFragment fragment = new CourseIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_intro_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        // getArguments is non-null only for instances created through newInstance; a fragment
        // constructed directly would throw here.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initView_Bindings() {
        // The same call with 2 or 3 loads the schedule or the teachers, so only the type changes
        // between the tabs.
        mPresenter.getCoursesInfo(1, courseId);
    }

    /**
     * These hooks are left empty because the page holds no state to save or release.
     */
    @Override
    protected void onReady() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    public void onShowIntro(int result, String msg, String content) {
        // The pager may have dropped this page's view before the answer arrives.
        if (result == 0) showToast(msg);
        else if (getView() != null) ((TextView) getView().findViewById(R.id.tv_content)).setText(Html.fromHtml(content));
    }
}
