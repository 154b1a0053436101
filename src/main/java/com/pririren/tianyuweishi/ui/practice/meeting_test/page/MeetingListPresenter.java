package com.pririren.tianyuweishi.ui.practice.meeting_test.page;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * Holds no logic and only supplies the presenter type that the screen's MVP base requires.
 */
public class MeetingListPresenter extends BasePresenterImpl<MeetingListContract.View> implements MeetingListContract.Presenter {

}
