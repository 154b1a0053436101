/*
 * Runs the two history requests for MyHistoryActivity and turns each network callback into a view
 * call. Each callback passes a result flag of 1 for success or 0 for failure, plus the server's
 * info message. Each call checks that the view is still attached.
 */
package com.pririren.tianyuweishi.ui.practice.myhistory;

import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyHistoryPresenter extends BasePresenterImpl<MyHistoryContract.View> implements MyHistoryContract.Presenter{
    @Override
    public void getHistoryExamPaper(final int page) {
        // The page number is sent as parameter "p" and echoed back in the callback, so the view
        // knows which page the rows belong to.
        Net.getInstance().post("https://app-server.example/api/Exam/getHistoryExamPaper", new String[]{"p"}, new Object[]{page}, new CallbackListener<ResponseResult>(){
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // The view may be detached before the response arrives, so the callback is dropped
                // in that case.
                if (mView != null){
                    mView.onShowList(1,response.getInfo(),response.getList(MyHistoryModel.class),page);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
               if (mView != null){
                   // Failure passes a null list, which onShowList treats as an empty page and uses
                   // to step the page counter back.
                   mView.onShowList(0,response.getInfo(),null,page);
               }
            }
        });
    }

    @Override
    public void getHistoryExam(String exam_paper_id, String exam_log_id) {
        // The view must be attached when this is called, because its context is read here before
        // any null check.
        Net.getInstance().post("https://app-server.example/api/Exam/getHistoryExam", new String[]{"exam_paper_id", "exam_log_id"}, new Object[]{exam_paper_id, exam_log_id}, new CallbackListener<ResponseResult>(mView.getContext()){
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null){
                    mView.onGetHistoryExam(1,response.getInfo(),response.getList(MeetingtestParsingModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null){
                    // Failure still tries to parse a question list from the response.
                    mView.onGetHistoryExam(0,response.getInfo(),response.getList(MeetingtestParsingModel.class));
                }
            }
        });
    }

}
