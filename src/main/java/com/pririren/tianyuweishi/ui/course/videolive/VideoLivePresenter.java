/*
 * Presenter for the live-video screen; all of its behavior comes from the base presenter class.
 */
package com.pririren.tianyuweishi.ui.course.videolive;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

public class VideoLivePresenter extends BasePresenterImpl<VideoLiveContract.View> implements VideoLiveContract.Presenter {


}
