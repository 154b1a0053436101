package com.pririren.tianyuweishi.ui.practice.yearlyrealexam;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class YearlyRealExamPresenter extends BasePresenterImpl<YearlyRealExamContract.View> implements YearlyRealExamContract.Presenter {

}
