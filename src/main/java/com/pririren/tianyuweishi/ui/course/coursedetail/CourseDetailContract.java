/*
 * Connects the course detail view to its presenter. getBannerCourses is answered through
 * ongetBannerCourses with a CourseModel, and confirmOrder through onGet with a ConfirmDetailModel,
 * which has the same fields as the confirm screen's model.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the course detail page: load the course by id when no model was passed in, and ask
 * Order/confirmOrder whether the user already owns it.
 */
public class CourseDetailContract {
    interface View extends BaseView {
        void ongetBannerCourses(int result, String msg, CourseModel model);

        /**
         * info is null when the course is already bought.
         */
        void onGet(int result, String msg, ConfirmDetailModel info);
    }

    interface Presenter extends BasePresenter<View> {
        void getBannerCourses(String id);

        /**
         * The same request the confirm screen makes; here the answer's info tells whether the
         * course is owned.
         */
        void confirmOrder(String id, String is_group);
    }
}
