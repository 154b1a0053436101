/*
 * Declares how the course-detail screen and its presenter talk. The presenter loads one page of a
 * course's lessons, or records that a lesson's handout was downloaded, and answers through the
 * matching view callback.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the course-content list and the handout-download record with their result callbacks.
 */
public class MyCourseDetailContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; on failure list is null. page echoes the page
         * that was requested.
         */
        void onShowList(int result, String msg, List<CourseContentModel> list, int page);

        void onSetDownload(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        //课程内容,p从1开始
        void getMyCourseInfo(String course_id, int page);

        //记录下载讲义
        void setDownload(String schedule_id);
    }
}
