package com.pririren.tianyuweishi.ui.practice.dopractice.answersheet;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class AnswerSheetPresenter extends BasePresenterImpl<AnswerSheetContract.View> implements AnswerSheetContract.Presenter {

}
