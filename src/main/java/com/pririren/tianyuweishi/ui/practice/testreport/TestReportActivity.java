/*
 * Shows the report for a finished practice session. When the view is set up, the selected answers
 * from TestHubHelper's question list are turned into JSON and sent through the presenter. Its
 * onGetPracticeReport callback then fills a knowledge-tag list and an 8-column grid of answer
 * numbers. exam_real_id starts empty and is set only by a successful report response, so each jump
 * to AnalysisActivity checks it first and shows a toast while it is still empty.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.analysis.AnalysisActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;
import lnkj.lnlibrary.util.utilcode.LogUtils;

public class TestReportActivity extends MVPListBaseActivity<TestReportContract.View, TestReportPresenter, TestReportModel.ExamTagInfoBean> implements TestReportContract.View{

    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.rv_KnowledgeList)
    RecyclerView rvKnowledgeList;
    @BindView(R.id.tv_fault_test)
    TextView tvFaultTest;
    @BindView(R.id.tv_all_test)
    TextView tvAllTest;

    /**
     * knowledges backs the list bound by bindList and answers backs answerAdapter, so the report
     * data is appended into these same instances and the adapters are notified, not replaced.
     */
    private List<TestReportModel.ExamTagInfoBean> knowledges = new ArrayList<>();
    private List<TestReportModel.ExamAnswerBean> answers = new ArrayList<>();
    private BaseQuickAdapter<TestReportModel.ExamAnswerBean,BaseViewHolder> answerAdapter;
    private String exam_real_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.test_report_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("练习报告");
    }

    @Override
    protected void initView_Bindings() {
        ivSearch.setVisibility(View.VISIBLE);
        // Rows of this list are drawn by convertView below.
        bindList(rvKnowledgeList, R.layout.test_report_knowlage_item, knowledges, new LinearLayoutManager(getContext()));
        answerAdapter =
                new BaseQuickAdapter<TestReportModel.ExamAnswerBean, BaseViewHolder>(R.layout.report_answer_item_layout,answers) {
                    @Override
                    protected void convert(BaseViewHolder helper, TestReportModel.ExamAnswerBean item) {
                        // Status 1 checks the cell; onTvFaultTestClicked also counts status 1 as a
                        // correctly answered question.
                        helper.setChecked(R.id.chk_answer_state, item.getStatus() == 1);
                        helper.setText(R.id.chk_answer_state,Integer.valueOf(item.getNum())+"");
                    }
                };

        answerAdapter.bindToRecyclerView(mList);
        // Eight answer numbers per row.
        mList.setLayoutManager(new GridLayoutManager(getContext(),8));

        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(exam_real_id)) {
                    showToast("试卷id有误");
                    return;
                }
                // Mode 1 plus the tapped index, which is the position in answers, so the analysis
                // can open at that question.
                AnalysisActivity.start(getContext(),exam_real_id, 1 , position);
            }
        });


        // Runs after both adapters exist, so the report callback always has adapters to notify.
        submitTestResult();
    }

    /**
     * Builds one AnswerToSubmit per question, in list order. The question list must not be empty,
     * because the paper id is read from its first element.
     */
    private void submitTestResult() {
        List<QuestionModel> questions = TestHubHelper.get().getQuestionList();
        // This paper id is used only for the request; exam_real_id stays empty until the report
        // response brings the server's exam_real_id.
        String exam_paper_id = questions.get(0).getExam_info().getExam_paper_id() + "";
        List<AnswerToSubmit> answerToSubmits = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionModel question = questions.get(i);

            AnswerToSubmit answer = new AnswerToSubmit();
            answer.setExam_id(question.getExam_info().getExam_id() + "");
            answer.setSort(question.getExam_info().getNum()+"");
            answer.setType(question.getExam_info().getType() + "");
            StringBuilder sb = new StringBuilder();
            List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> ansList = question.getExam_info().getExam_answer();
            for (int j = 0; j < ansList.size(); j++) {
                if(ansList.get(j).isSelect()) {
                    // Joins the sort values of the selected options with commas; for example,
                    // options with sort 1 and 3 selected give "1,3", and a question with no
                    // selection gives an empty string.
                    sb.append((sb.length() == 0 ? "" : ",") + ansList.get(j).getSort());
                }
            }
            answer.setAnswer(sb.toString());
            answerToSubmits.add(answer);
        }
        String json = JSON.toJSONString(answerToSubmits);
        LogUtils.d(json);
        // The paper id goes in as the presenter's first argument, which is sent under the
        // exam_real_id key.
        mPresenter.getPracticeReport(exam_paper_id,json);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, TestReportModel.ExamTagInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // For example, count 10, answer_count 7 and answer_rate 70 show as 共10道题,答对7道,正确率70%, with
        // the percent sign appended to the rate.
        helper.setText(R.id.tv_info, String.format("共%s道题,答对%s道,正确率%s", item.getCount(), item.getAnswer_count(), item.getAnswer_rate() + "%"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    //查看错题
    @OnClick(R.id.tv_fault_test)
    public void onTvFaultTestClicked() {
        if (TextUtils.isEmpty(exam_real_id)) {
            showToast("试卷id有误");
            return;
        }
        // An empty answers list means no report has been loaded, so a toast is shown instead of
        // opening the analysis.
        if (answers != null && answers.size() > 0) {
            int count = 0;
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).getStatus() == 1) {
                    count ++;
                }
            }
            // If every answer has status 1 there is nothing wrong to show, so the screen stays
            // put.
            if (count == answers.size()) {
                showToast("没有错题");
                return;
            }
            // Mode 0 opens the analysis for wrong questions; mode 1 is used for all of them.
            AnalysisActivity.start(this,exam_real_id, 0);
        }else {
            showToast("数据有误");
            return;
        }
    }

    //查看全部
    @OnClick(R.id.tv_all_test)
    public void onTvAllTestClicked() {
        if (TextUtils.isEmpty(exam_real_id)) {
            showToast("试卷id有误");
            return;
        }

        AnalysisActivity.start(this,exam_real_id, 1);
    }

    @Override
    public void onGetPracticeReport(int suc, String info, TestReportModel model) {
        try {
            // Only a success flag of 1 together with a non-null model changes the screen;
            // otherwise the server's info text is shown.
            if (suc == 1 && model != null) {
                exam_real_id = model.getExam_real_id();
                tvName.setText(model.getName());
                tvCount.setText(model.getCount() );
                // addAll throws on a null list from the model, and that exception falls through to
                // the catch below.
                knowledges.addAll(model.getExam_tag_info());
                answers.addAll(model.getExam_answer());
                getAdapter().notifyDataSetChanged();

                answerAdapter.notifyDataSetChanged();


            }else {
                showToast(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(info);
        }
    }
}
