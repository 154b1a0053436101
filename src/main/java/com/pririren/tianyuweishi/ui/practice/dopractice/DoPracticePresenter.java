/*
 * Sends the practice screen's server requests and hands each reply to the attached view. Each
 * method posts to one endpoint with parallel arrays of parameter names and values. It then calls
 * the matching view method with 1 on success or 0 on failure, usually with the server's info
 * message and a converted model or list, which is null on failure. Every request reads
 * mView.getContext() when it starts, so the view must be attached at call time, and replies are
 * dropped if mView is null by then. A successful practice report also clears TestHubHelper's data.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.testreport.TestReportModel;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class DoPracticePresenter extends BasePresenterImpl<DoPracticeContract.View> implements DoPracticeContract.Presenter {


    @Override
    public void getAnswerTime(String exam_real_id) {
        String url = "https://service.example/api/Exam/getAnswerTime";

        // Names and values are matched by position, so the two arrays must keep the same length
        // and order whenever a parameter is added.
        Net.getInstance().post(url, new String[]{"exam_real_id"}, new Object[]{exam_real_id}, new CallbackListener<ResponseResult>(mView.getContext()){
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onGetAnswerTime(1, response.getInfo(), response.getConvert(TestTimeModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetAnswerTime(0, response.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void setExamCollect(String exam_paper_id, String exam_id, int type) {
        String url = "https://service.example/api/Exam/setExamCollect";

        // The int type is boxed into the value array alongside the two id strings.
        Net.getInstance().post(url, new String[]{"exam_paper_id", "exam_id", "type"}, new Object[]{exam_paper_id, exam_id, type}, new CallbackListener<ResponseResult>(mView.getContext()){
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // The callback captures type and passes it back on both outcomes, so the view
                    // learns which collect action this reply belongs to without keeping its own
                    // record.
                    mView.onsetExamCollect(1, response.getInfo(),type);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onsetExamCollect(0, response.getInfo(),type);
                }
            }
        });
    }

    @Override
    public void setUserExamOut(String exam_paper_id, String exam_answer, int sort) {
        String url = "https://service.example/api/Exam/setUserExamOut";

        // exam_answer travels as one string, so any answer collection must be turned into a single
        // string by the caller. sort is boxed to Integer.
        Net.getInstance().post(url, new String[]{"exam_paper_id", "exam_answer", "sort"}, new Object[]{exam_paper_id, exam_answer, sort}, new CallbackListener<ResponseResult>(mView.getContext()){
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // Only the status and the message reach the view; the reply body is not read.
                    mView.setUserExamOut(1, response.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.setUserExamOut(0, response.getInfo());
                }
            }
        });
    }

    @Override
    public void getIsVip() {
        String url = "https://service.example/api/Exam/isvip";
        Net.getInstance().post(url, new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // The message is the fixed text "vip" on both paths, not the server's info,
                    // and on failure the model is null.
                    VipModel vipModel = response.getConvert(VipModel.class);
                    mView.onGetIsVip(1, "vip", vipModel);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetIsVip(0, "vip", null);
                }
            }
        });
    }

    @Override
    public void getShareTime() {
        String url = "https://service.example/api/Exam/upsharetime";
        Net.getInstance().post(url, new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // Both outcomes pass a fixed Chinese success or failure message instead of the
                    // server's info, and nothing from the body is read.
                    mView.onGetShareTime(1, "成功");

                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {

                    mView.onGetShareTime(0, "失败");
                }
            }
        });

    }

    @Override
    public void getPracticeReport(String exam_real_id, String exam_info) {
        String url = "https://service.example/api/Exam/getPracticeReport";

        // exam_info is sent as a single string value next to exam_real_id.
        Net.getInstance().post(url, new String[]{"exam_real_id", "exam_info"}, new Object[]{exam_real_id, exam_info}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // The clear happens before the mView check, so the data is emptied even when no
                // view is left to receive the report. On failure the data is left as it was.
                TestHubHelper.get().clearData();
                if (mView != null) {
                    mView.onGetPracticeReport(1, response.getInfo(), response.getConvert(TestReportModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetPracticeReport(0, response.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void getAnswerList(String exam_paper_id, int page) {
        String url = "https://service.example/api/Exam/getAnswerList";

        Net.getInstance().post(url, new String[]{"exam_paper_id", "page"}, new Object[]{exam_paper_id, page}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // Unlike the other calls, this one reads the body with getList, which gives a
                    // list of QuestionModel rather than one object. On failure the view gets null,
                    // not an empty list.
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
}
