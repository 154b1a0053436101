/*
 * Presenter for MyCourseContract.View, with no methods beyond what BasePresenterImpl gives.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

public class MyCoursePresenter extends BasePresenterImpl<MyCourseContract.View> implements MyCourseContract.Presenter {



}
