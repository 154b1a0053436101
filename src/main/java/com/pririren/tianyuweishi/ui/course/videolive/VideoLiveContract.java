/*
 * Declares the empty view and presenter interfaces that link the live-video activity to its
 * presenter.
 */
package com.pririren.tianyuweishi.ui.course.videolive;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class VideoLiveContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
