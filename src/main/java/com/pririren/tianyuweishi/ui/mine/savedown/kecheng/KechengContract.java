/*
 * Defines the view side of the course list: it receives a success flag, a message, the loaded
 * models and the page they answer. The presenter side adds nothing to the base presenter.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.kecheng;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * 课程下载
 */
public class KechengContract {
    interface View extends BaseView {
        void onShowList(int result, String msg, List<KechengModel> models, int page);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
