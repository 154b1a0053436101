/*
 * Pairs an empty view interface with a presenter bound to that view type; neither adds any
 * methods.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MyCourseContract {


  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter<View> {

  }

}
