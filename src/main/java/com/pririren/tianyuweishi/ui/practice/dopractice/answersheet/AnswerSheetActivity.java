/*
 * Shows the current test's questions, taken from TestHubHelper, as a seven-column grid of numbered
 * cells, each checked when the question has an answer. Tapping a cell returns its position as the
 * result and closes the screen. Submitting opens TestReportActivity and returns isSubmit=true.
 * When started with the "toSubmit" extra, it submits as soon as the list is bound, without waiting
 * for the user.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.answersheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;
import com.pririren.tianyuweishi.ui.practice.testreport.TestReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

/******
 * 答题卡展示页面
 */
public class AnswerSheetActivity extends MVPListBaseActivity<AnswerSheetContract.View, AnswerSheetPresenter, QuestionModel> implements AnswerSheetContract.View {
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
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tv_submit)
    TextView tvSubmit;

    private List<QuestionModel> questionModels;
    private List<QuestionModel> datas = new ArrayList<>();
    /**
     * Set from the launch intent in onFirstIn and read in initView_Bindings, so onFirstIn must run
     * first.
     */
    private boolean toSubmit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.answer_sheet_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("答题卡");
        toSubmit = getIntent().getBooleanExtra("toSubmit",false);
    }

    @Override
    protected void initView_Bindings() {
        // datas is the adapter's backing list; onReady refills this same object in place, so it
        // must never be replaced by another list.
        bindList(mList, R.layout.answer_sheet_item_layout, datas, new GridLayoutManager(getContext(), 7));

        if (toSubmit){
            showToast("提交中...");
            submit();
        }

    }

    @Override
    protected void onReady() {
        questionModels = TestHubHelper.get().getQuestionList();
        // getQuestionList never returns null, so in practice only the empty case closes the screen
        // here.
        if (questionModels == null || questionModels.size() == 0) {
            showToast("无数据");
            finish();
        } else {
            // A paper whose name cannot be read only loses the header and shows a toast; the grid
            // below is still filled.
            try {
                tvName.setText(questionModels.get(0).getExam_info().getExam_paper_name());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("试卷数据无法解析");
            }
            datas.clear();
            datas.addAll(questionModels);

            getAdapter().notifyDataSetChanged();
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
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
        Intent intent = new Intent();
        // The position matches the index in TestHubHelper's question list, because datas is a copy
        // of that list in the same order.
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, QuestionModel t) {
        List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> answers = t.getExam_info().getExam_answer();
        boolean complite = false;
        for (int i = 0; i < answers.size(); i++) {
            // A question counts as answered if any option is selected, or if user_answer is
            // neither null, "" nor "未作答". A question with no options is never marked.
            if (answers.get(i).isSelect() || (t.getUser_answer() != null && !"".equals(t.getUser_answer()) && !"未作答".equals(t.getUser_answer()))) {
                complite = true;
                break;
            }
        }
        // getNum is a zero-based string, so "0" is shown as 1; text that is not a number makes
        // Integer.valueOf throw.
        helper.setText(R.id.chk_selectState, (Integer.valueOf(t.getExam_info().getNum()) + 1) + "");
        helper.setChecked(R.id.chk_selectState, complite);
        // Answered cells get white text and the rest get the dark answer colour.
        helper.setTextColor(R.id.chk_selectState, ContextCompat.getColor(getContext(), complite ? R.color.white : R.color.color_answer_dark));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields once the content view exists, which super.onCreate sets up.
        ButterKnife.bind(this);
    }

    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, com.pririren.tianyuweishi.jjh.R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case com.pririren.tianyuweishi.jjh.R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The report is opened first, then the result is set before finish() so the calling screen
        // receives isSubmit=true.
        gotoActivity(TestReportActivity.class);

        Intent intent = new Intent();
        intent.putExtra("isSubmit", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
