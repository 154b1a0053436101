/*
 * Sends the network requests for the year-exam list screen and hands each result to the view.
 * Every callback checks that mView is still set. It then reports result 1 with the parsed data on
 * success, or result 0 with null data on failure, along with the server's info message. The list
 * request echoes the page number back so the view can tell a refresh from a load-more.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam.yearrealexamlist;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.practicelist.ExamModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class YearRealExamListPresenter extends BasePresenterImpl<YearRealExamListContract.View> implements YearRealExamListContract.Presenter {
    /**
     * 请求列表
     */
    @Override
    public void getPreviousExam(int type, String category, int mid, int p) {
        // Both branches post to the same endpoint. With mid 0, the category goes under the key
        // category and no mid is sent; otherwise the same value goes under mtype, together with
        // mid.
        if (mid == 0) {
            // Names and values pair up by index, so both arrays must keep the same length and
            // order.
            Net.getInstance().post("https://api.exam-app.example/api/Exam/getPreviousExam", new String[]{"category", "type", "p"}, new Object[]{category, type, p}, new CallbackListener<ResponseResult>() {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    // p is handed back unchanged, which lets onShowList clear datas when the page
                    // is 1.
                    if (mView != null)
                        mView.onShowList(1, response.getInfo(), response.getList(ExamModel.class), p);
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null)
                        mView.onShowList(0, response.getInfo(), null, p);
                }
            });
        } else {
            Net.getInstance().post("https://api.exam-app.example/api/Exam/getPreviousExam", new String[]{"mtype", "type", "mid", "p"}, new Object[]{category, type, mid, p}, new CallbackListener<ResponseResult>() {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    if (mView != null)
                        mView.onShowList(1, response.getInfo(), response.getList(ExamModel.class), p);
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null)
                        mView.onShowList(0, response.getInfo(), null, p);
                }
            });
        }

    }

    /**
     * 继续
     */
    @Override
    public void getContinueExamList(String exam_paper_id) {
        // The id comes from the tapped ExamModel, and the reply is parsed as a list of
        // QuestionModel.
        Net.getInstance().post("https://api.exam-app.example/api/Exam/getExamContinue", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onQuestionContinue(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onQuestionContinue(0, response.getInfo(), null);
            }
        });

    }

    /**
     * 重做获取
     */
    @Override
    public void getAnswerList(String exam_paper_id) {
        // mView.getContext() is read when the request is built, so this must be called while a
        // view is attached; the null checks below only guard the later callbacks.
        Net.getInstance().post("https://api.exam-app.example/api/Exam/getAnswerList", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null)
                    mView.onGetAnswerList(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onGetAnswerList(0, response.getInfo(), null);
            }
        });
    }

    @Override
    public void getIsVip() {
        // Sends no parameters; on success the body is parsed into a single VipModel.
        Net.getInstance().post("https://api.exam-app.example/api/Exam/isvip", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    VipModel model = response.getConvert(VipModel.class);
                    // The message passed on is the fixed text vip, not the server's info.
                    mView.onGetIsVip(1, "vip", model);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null)
                    mView.onGetIsVip(0, "vip", null);
            }
        });

    }
}
