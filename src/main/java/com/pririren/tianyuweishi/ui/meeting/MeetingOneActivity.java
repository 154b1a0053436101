/*
 * Shows the exam papers for one mid and category, and opens the next screen when a paper is
 * tapped. onFirstIn reads both intent extras, sets the title and posts them to the getmsExam
 * endpoint. The reply array is parsed into meetingModelList, and a message to MyHandler then
 * builds the adapter over that same list. Taps in category 3 open Source_materialActivity. Other
 * categories ask MeetingPresenter for a fresh or continued question list, and its callbacks here
 * launch DoPracticeActivity.
 */
package com.pririren.tianyuweishi.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.ui.meeting.source_material.Source_materialActivity;
import com.pririren.tianyuweishi.ui.practice.MeetingModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class MeetingOneActivity extends MVPBaseActivity<MeetingContract.View, MeetingPresenter>
        implements MeetingContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft)
    ImageView btnLeft;

    @BindView(com.pririren.tianyuweishi.R.id.meeting_recyclerView) RecyclerView meeting_recyclerView;

    private MeetingAdapter adapter;
    /**
     * Both values come from the intent in onFirstIn, with 0 as the default. They are sent with the
     * list request, and category is read again by the item-click logic.
     */
    private int mid;
    private int category;
    /**
     * The network callback appends to this list and the adapter displays it. The click handler
     * indexes it by adapter position, so both must keep using this one list.
     */
    private List<MeetingModel> meetingModelList = new ArrayList<>();

    /**
     * It is created as a field, so it is bound to the looper of the thread that constructs the
     * activity. The network callback sends it message 1 so that views are only touched in
     * handleMessage.
     */
    private MyHandler myHandler = new MyHandler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.activity_meeting_one;
    }
    @Override
    protected void initView_Bindings() {

    }
    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        mid = getIntent().getIntExtra("mid", 0);
        category = getIntent().getIntExtra("category", 0);
        // Any category other than 1, 3 or 4 keeps the title text from the layout.
        switch(category){
            case 1:
                tvTitle.setText("专项练习");
                break;
            case 3:
                tvTitle.setText("素材积累");
                break;
            case 4:
                tvTitle.setText("面试宝典");
                break;
        }
        // getList runs only after mid and category are set, because both go into the request.
        getList();
    }
    @Override
    protected void onReady() {

    }
    @Override
    protected void onDestroyed() {

    }
    @Override
    protected void onPaused() {

    }
    @OnClick(R.id.btnLeft)
    public void OnBackBtn() {
        finish();
    }

    @Override
    public void onGetAnswerList(int result, String msg, List<QuestionModel> list) {
        // Result 1 comes from the presenter's success callback, and the list is sent to
        // DoPracticeActivity with type "ms". On result 0 the list is null and only the server
        // message is shown.
        if(result == 1){
            DoPracticeActivity.startTest(getContext(), list, "ms", "", "",false);
        }
        else {
            showToast(msg);
        }
    }

    @Override
    public void onGetContinueList(int result, String msg, List<QuestionModel> list) {
        // This is the same handling for a continued paper, whose questions come from the continue
        // endpoint.
        if(result == 1){
            DoPracticeActivity.startTest(getContext(), list, "ms", "","",false);
        }else {
            showToast(msg);
        }
    }

    /*获取试卷列表*/
    private void getList(){
        // The body must be a bare JSON array. On error, or any other body, the list stays as it
        // was and a failure toast is shown.
        OkHttpUtils.post().url("https://exam-api.example/api/Exam/getmsExam")
                .addParams("token", App.getToken())
                .addParams("mid", mid + "")
                .addParams("mtype", "ms")
                .addParams("category", category + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showToast("获取失败");
            }

            @Override
            public void onResponse(String response) {
                JsonParser parser = new JsonParser();  //创建JSON解析器
                JsonArray array;
                try {
                    array = parser.parse(response).getAsJsonArray();  //创建JsonArray数组，从string中解析得到
                } catch (RuntimeException e) {
                    showToast("获取失败");
                    return;
                }
                Gson gson = new Gson();
                // Each element is decoded into its own MeetingModel and appended. An empty array
                // still reaches the message below, which shows an empty list.
                for(JsonElement element:array){
                    MeetingModel meetingModel = gson.fromJson(element, MeetingModel.class);  //解析
                    meetingModelList.add(meetingModel);  //将每一个元素依次加入meetingModelList中
                }
                myHandler.sendEmptyMessage(1);
            }
        });
    }

    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Each such message creates a new layout manager and a new
            // adapter over meetingModelList.
            if(msg.what == 1){
                LinearLayoutManager layoutManager = new LinearLayoutManager(App.getInstance());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                meeting_recyclerView.setLayoutManager(layoutManager);
                adapter = new MeetingAdapter(App.getInstance(), meetingModelList);
                meeting_recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //当考试分类为3，跳转至素材积累列表
                        if(category == 3){
                            // The tapped paper's id is passed as "exam_paper_id".
                            // Source_materialActivity reads it with a default of 0.
                            Intent intent = new Intent();
                            intent.setClass(MeetingOneActivity.this, Source_materialActivity.class);
                            intent.putExtra("exam_paper_id",meetingModelList.get(position).getId());
                            startActivity(intent);
                        }
                        else {
                                // An is_yes of 1 resumes the paper through getContinueList, and
                                // any other value starts it through getAnswerList. In both cases
                                // the id is sent as a string.
                                if (meetingModelList.get(position).getIs_yes() == 1) {
                                    mPresenter.getContinueList(meetingModelList.get(position).getId() + "");
                                } else {
                                    mPresenter.getAnswerList(meetingModelList.get(position).getId() + "");
                                }
                        }
                    }
                });
            }
        }
    }
}
