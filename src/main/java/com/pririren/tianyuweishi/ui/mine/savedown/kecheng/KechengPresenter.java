package com.pririren.tianyuweishi.ui.mine.savedown.kecheng;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

/**
 * 课程下载
 */
public class KechengPresenter extends BasePresenterImpl<KechengContract.View> implements KechengContract.Presenter {
}
