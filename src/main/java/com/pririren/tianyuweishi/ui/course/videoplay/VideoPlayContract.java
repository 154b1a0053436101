/*
 * Declares the view and presenter interfaces for the play screen, and neither adds anything to its
 * base.
 */
package com.pririren.tianyuweishi.ui.course.videoplay;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class VideoPlayContract {
    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<View> {

    }
}
