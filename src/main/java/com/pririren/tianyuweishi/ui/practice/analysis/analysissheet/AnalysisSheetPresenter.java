package com.pririren.tianyuweishi.ui.practice.analysis.analysissheet;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class AnalysisSheetPresenter extends BasePresenterImpl<AnalysisSheetContract.View> implements AnalysisSheetContract.Presenter {

}
