/*
 * Sends the activity's three server requests and hands each response back to the view.
 * getAllParsing and getExamCollectInfo each post a single id and report through onShowQueastion:
 * result 1 with the parsed MeetingtestParsingModel list on success, or result 0 with a null list
 * on failure. setExamCollect posts the collect change and reports through onsetExamCollect,
 * passing back the type it sent so the view can set the flag. Every callback skips the view call
 * when mView is null.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MeetingTestHubPresenter extends BasePresenterImpl<MeetingTestHubContract.View> implements MeetingTestHubContract.Presenter {
    /**
     * Base address; each method appends its endpoint name to it.
     */
    private static final String URL = "https://exam.example/api/Exam/";


    @Override
    public void getAllParsing(String exam_real_id) {
        // Parameter names and values are paired by position across the two arrays, so both arrays
        // must keep the same order and length.
        Net.getInstance()
                .post(URL + "getAllParsing",
                        new String[]{
                                "exam_real_id",
                        },
                        new Object[]{
                                exam_real_id,
                        },
                        new CallbackListener<ResponseResult>(mView.getContext()) {
                            @Override
                            public void onSucceed(ResponseResult response) {
                                super.onSucceed(response);
                                if (mView != null)
                                    mView.onShowQueastion(1, response.getInfo(), response.getList(MeetingtestParsingModel.class));
                            }

                            @Override
                            public void onFailed(ResponseResult response) {
                                super.onFailed(response);
                                if (mView != null)
                                    mView.onShowQueastion(0, response.getInfo(), null);
                            }
                        });
    }

    @Override
    public void getExamCollectInfo(String exam_paper_id) {
        Net.getInstance()
                .post(URL + "getExamCollectInfo",
                        new String[]{
                                "exam_paper_id",
                        },
                        new Object[]{
                                exam_paper_id,
                        },
                        new CallbackListener<ResponseResult>(mView.getContext()) {
                            @Override
                            public void onSucceed(ResponseResult response) {
                                super.onSucceed(response);
                                if (mView != null)
                                    mView.onShowQueastion(1, response.getInfo(), response.getList(MeetingtestParsingModel.class));
                            }

                            @Override
                            public void onFailed(ResponseResult response) {
                                super.onFailed(response);
                                if (mView != null)
                                    mView.onShowQueastion(0, response.getInfo(), null);
                            }
                        });
    }

    @Override
    public void setExamCollect(String exam_paper_id, String exam_id, final int type) {
        Net.getInstance()
                .post(URL + "setExamCollect",
                        new String[]{
                                "exam_paper_id",
                                "exam_id",
                                "type"
                        },
                        new Object[]{
                                exam_paper_id,
                                exam_id,
                                type
                        },
                        new CallbackListener<ResponseResult>(mView.getContext()) {
                            @Override
                            public void onSucceed(ResponseResult response) {
                                super.onSucceed(response);
                                if (mView != null)
                                    mView.onsetExamCollect(1, response.getInfo(), type);
                            }

                            @Override
                            public void onFailed(ResponseResult response) {
                                super.onFailed(response);
                                // The failure path also passes back the sent type, so the view can
                                // tell which change was refused.
                                if (mView != null)
                                    mView.onsetExamCollect(0, response.getInfo(), type);
                            }
                        });
    }

}
