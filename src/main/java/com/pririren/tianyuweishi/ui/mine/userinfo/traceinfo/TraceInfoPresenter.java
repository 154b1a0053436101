package com.pririren.tianyuweishi.ui.mine.userinfo.traceinfo;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class TraceInfoPresenter extends BasePresenterImpl<TraceInfoContract.View> implements TraceInfoContract.Presenter {

}
