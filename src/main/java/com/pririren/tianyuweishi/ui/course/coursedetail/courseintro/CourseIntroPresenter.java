package com.pririren.tianyuweishi.ui.course.coursedetail.courseintro;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Presenter for the course intro view, attached to CourseIntroContract.View through
 * BasePresenterImpl.
 */
public class CourseIntroPresenter extends BasePresenterImpl<CourseIntroContract.View> implements CourseIntroContract.Presenter {
    @Override
    public void getCoursesInfo(int type, String value){

    }
}
