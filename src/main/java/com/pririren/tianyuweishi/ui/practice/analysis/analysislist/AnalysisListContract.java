/*
 * Only names empty View and Presenter types, so a presenter can meet the generic bounds of the MVP
 * base classes.
 */
package com.pririren.tianyuweishi.ui.practice.analysis.analysislist;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * MVP contract with no methods, because this page exchanges nothing with its presenter.
 */
public class AnalysisListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
