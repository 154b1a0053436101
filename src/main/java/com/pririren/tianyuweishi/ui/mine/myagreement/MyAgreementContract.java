/*
 * Pairs the presenter's agreement load request with the view callback that receives the result,
 * message and model.
 */
package com.pririren.tianyuweishi.ui.mine.myagreement;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class MyAgreementContract {
    interface Presenter extends BasePresenter<View> {
        //获取我的协议
        void getMyAg();

    }

    interface View extends BaseView {
        void onGetAg(int result, String msg, AgreeMentModel info);

    }
}
