/*
 * Presenter for the play screen, with all of its behaviour coming from the base class.
 */
package com.pririren.tianyuweishi.ui.course.videoplay;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

public class VideoPlayPresenter extends BasePresenterImpl<VideoPlayContract.View> implements VideoPlayContract.Presenter {

}
