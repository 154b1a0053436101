/*
 * Sends each request as a form post through Net, with parallel key and value arrays, and passes
 * the result to exactly one view callback. The three list loaders all report through
 * onShowQueastion, with 1 and the parsed WrongParsingModel list on success or 0 and a null list on
 * failure. getAnswerList reports through onGetPractice with QuestionModel items, and
 * setExamCollect reports through onsetExamCollect, echoing back the type it sent. The view's
 * context is read when a request is made, and each callback checks mView for null before using it.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class AnalysisPresenter extends BasePresenterImpl<AnalysisContract.View> implements AnalysisContract.Presenter {
    /**
     * Keys and values are matched by index, so both arrays must stay the same length and order.
     */
    @Override
    public void getWrongParsing(String exam_real_id) {
        //获取错题库列表(解析)
        Net.getInstance().post("https://exam-service.example/api/Exam/getWrongParsing", new String[]{"exam_real_id"}, new Object[]{exam_real_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // On success the response list is parsed into WrongParsingModel items and
                    // passed on with result 1.
                    mView.onShowQueastion(1, response.getInfo(), response.getList(WrongParsingModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // On failure the list is null, which the activity handles by closing after
                    // showing the message.
                    mView.onShowQueastion(0, response.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void getAllParsing(String exam_real_id) {
        //全部的解析
        Net.getInstance().post("https://exam-service.example/api/Exam/getAllParsing", new String[]{"exam_real_id"}, new Object[]{exam_real_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onShowQueastion(1, response.getInfo(), response.getList(WrongParsingModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowQueastion(0, response.getInfo(), null);
                }
            }
        });
    }

    /**
     * The id is posted under the key exam_paper_id, not exam_real_id as in the two loaders above.
     */
    @Override
    public void getExamCollectInfo(String exam_paper_id) {
        //获取收藏列表信息
        Net.getInstance().post("https://exam-service.example/api/Exam/getExamCollectInfo", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onShowQueastion(1, response.getInfo(), response.getList(WrongParsingModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onShowQueastion(0, response.getInfo(), null);
                }
            }
        });
    }

    /**
     * The parsed QuestionModel list feeds onGetPractice, which starts a new practice run only when
     * the list is non-empty.
     */
    @Override
    public void getAnswerList(String exam_paper_id) {
        //获取错题库再练试题
        Net.getInstance().post("https://exam-service.example/api/Exam/getAnswerList", new String[]{"exam_paper_id"}, new Object[]{exam_paper_id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onGetPractice(1, response.getInfo(), response.getList(QuestionModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetPractice(0, response.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void setExamCollect(String exam_paper_id, String exam_id, int type) {
        //收藏与取消收藏
        Net.getInstance().post("https://exam-service.example/api/Exam/setExamCollect", new String[]{"exam_paper_id", "exam_id", "type"}, new Object[]{exam_paper_id, exam_id, type}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onsetExamCollect(1, response.getInfo(), type);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onsetExamCollect(0, response.getInfo(), type);
                }
            }
        });
    }
}
