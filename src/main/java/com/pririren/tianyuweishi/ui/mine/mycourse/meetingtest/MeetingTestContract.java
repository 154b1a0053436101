/*
 * The presenter's getCoursesList(type, p) requests one page. The view answers in onShowList with a
 * result flag, a message, the items and the requested page.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MeetingTestContract {


    public interface View extends BaseView {
        void onShowList(int result, String msg, List<CourseModel> list, int page);
    }

    public interface Presenter extends BasePresenter<View> {

        void getCoursesList(int type, int p);
    }
}
