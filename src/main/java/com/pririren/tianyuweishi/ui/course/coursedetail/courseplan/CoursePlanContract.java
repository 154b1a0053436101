/*
 * Pairs the schedule view with its presenter. getCoursesInfo loads page p of entries and is
 * answered by onShowList. getCourseVideo fetches the rooms of one entry and is answered by
 * onGetVideo.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseplan;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for a course's schedule: load a page of entries, and fetch the rooms of one entry.
 */
public class CoursePlanContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; page echoes the requested page.
         */
        void onShowList(int result, String msg, List<CoursePlanModel> list, int page);

        /**
         * The request's own arguments come back with the rooms so the view can pick the screen.
         */
        void onGetVideo(int result, String msg, VideoModel info, String course_category_id, String schedule_id, int status, int type);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * p is the page number. It comes back as page, so each reply can be matched to the page
         * that was asked for.
         */
        void getCoursesInfo(int type, String id, int p);

        /**
         * status and type are the entry's own values, as in CoursePlanModel.
         */
        void getCourseVideo(String course_category_id, String schedule_id, int status, int type);
    }
}
