/*
 * Pairs the introduction view with its presenter: getCoursesInfo takes a type and a course id, and
 * the HTML comes back in onShowIntro.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseintro;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the course introduction page.
 */
public class CourseIntroContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; content is the course's introduction as HTML.
         */
        void onShowIntro(int result, String msg, String content);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * type picks which course section is fetched; the introduction fragment passes 1.
         */
        void getCoursesInfo(int type, String id);
    }
}
