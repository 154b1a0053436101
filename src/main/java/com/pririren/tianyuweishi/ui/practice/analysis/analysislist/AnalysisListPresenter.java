package com.pririren.tianyuweishi.ui.practice.analysis.analysislist;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class AnalysisListPresenter extends BasePresenterImpl<AnalysisListContract.View> implements AnalysisListContract.Presenter {

}
