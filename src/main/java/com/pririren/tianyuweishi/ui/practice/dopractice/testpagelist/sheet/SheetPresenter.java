package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist.sheet;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class SheetPresenter extends BasePresenterImpl<SheetContract.View> implements SheetContract.Presenter {

}
