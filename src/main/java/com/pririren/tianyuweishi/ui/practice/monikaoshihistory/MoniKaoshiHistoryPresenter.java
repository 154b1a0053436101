/*
 * Requests one page of the list from the server and reports the outcome to the attached view
 * through onShowList, echoing the requested page number.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshihistory;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MoniKaoshiHistoryPresenter extends BasePresenterImpl<MoniKaoshiHistoryContract.View> implements MoniKaoshiHistoryContract.Presenter{

    @Override
    public void getHistoryExamPaper(final int pageNo) {

            // Posts a single form parameter p carrying the page number; the callback runs after
            // the response arrives.
            Net.getInstance().post("https://exam-service.example/api/Exam/getExamPracticeList", new String[]{"p"},new Object[]{pageNo}, new CallbackListener<ResponseResult>(){
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    // The view may have been detached while the request was running, so results
                    // are dropped if mView is gone.
                    if(mView != null){
                        // 1 marks success, and the list is parsed as MoNiHistoryodel items.
                        mView.onShowList(1,response.getInfo(),response.getList(MoNiHistoryodel.class),pageNo);
                    }
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if(mView != null){
                        // Failure passes result 0 and a null list, which makes the view toast the
                        // message and roll its page counter back.
                        mView.onShowList(0,response.getInfo(),null,pageNo);
                    }
                }
            });

    }
}
