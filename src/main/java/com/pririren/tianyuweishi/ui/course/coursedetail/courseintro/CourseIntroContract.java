package com.pririren.tianyuweishi.ui.course.coursedetail.courseintro;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the course introduction page.
 */
public class CourseIntroContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getCoursesInfo(int type, String value);
    }
}
