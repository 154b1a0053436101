package com.pririren.tianyuweishi.ui.discover.circle;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Adds nothing to BasePresenterImpl: the hosted CircleFragment makes the requests.
 */
public class MyCirclePresenter extends BasePresenterImpl<MyCircleContract.View> implements MyCircleContract.Presenter {

}
