/*
 * Pairs a presenter that fetches one page of teacher entries by type, id and page number with a
 * view that receives the reply, with the page echoed back.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.teacherintro;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class TeacherIntroContract {
    interface Presenter extends BasePresenter<View> {

        public void getCoursesInfo(int type, String id, int p);

    }

    interface View extends BaseView {

        public void onShowList(int result, String msg, List<TeacherIntroModel> list, int p);
    }

}
