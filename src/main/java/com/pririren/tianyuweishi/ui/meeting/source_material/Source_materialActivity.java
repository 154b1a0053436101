/*
 * Lists the material entries of one exam paper. onFirstIn reads exam_paper_id from the intent,
 * using 0 when it is absent, and asks Source_materialPresenter for the answer list. The presenter
 * replies through onGetQuestionList, which appends the entries to datas and builds the
 * RecyclerView adapter over that list. A failed or empty reply leaves the list with no adapter and
 * shows no message.
 */
package com.pririren.tianyuweishi.ui.meeting.source_material;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

/**
 * 素材积累列表
 */
public class Source_materialActivity extends MVPBaseActivity<Source_materialContact.View, Source_materialPresenter>
                                        implements Source_materialContact.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnLeft)
    ImageView btnLeft;

    @BindView(com.pririren.tianyuweishi.R.id.source_material_recyclerView)
    RecyclerView source_material_recyclerView;

    private  Source_materialAdapter adapter;

    /**
     * The id is sent to the presenter as a string, so 42 becomes "42".
     */
    private int exam_paper_id = 0;

    /**
     * The adapter is built over this list itself, so the entries in datas are what the screen
     * shows.
     */
    private List<QuestionModel> datas = new ArrayList<>();  //素材列表的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.activity_source_material;
    }

    @Override
    protected void initView_Bindings() {

    }

    @OnClick(R.id.btnLeft)
    public void OnBackBtn() {
        finish();
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("素材积累列表");
        exam_paper_id = getIntent().getIntExtra("exam_paper_id", 0);
        // Any exception thrown while starting the request is caught here. The screen then stays
        // without a list.
        try{
            mPresenter.getAnswerList(exam_paper_id+"");
        }catch (Exception e){

        }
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

    @Override
    public void onGetQuestionList(int result, String msg, List<QuestionModel> list) {
        // Only result 1 with a non-empty list changes the screen. A null list, an empty list or
        // result 0 leave it as it is.
        if(result == 1){
            if(list != null && list.size() > 0 ){
                datas.addAll(list);
                LinearLayoutManager layoutManager =new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                source_material_recyclerView.setLayoutManager(layoutManager);
                adapter = new Source_materialAdapter(this,datas);
                source_material_recyclerView.setAdapter(adapter);
            }
        }
    }
}
