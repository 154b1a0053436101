/*
 * Shows an answer-sheet grid of every question in the shared wrong-question list and returns the
 * tapped question's position to the caller. onReady copies WrongHubHelper's list into the
 * adapter's data and shows the paper name from the first question. When the list is null or empty,
 * it closes the screen with a toast instead. convertView numbers each cell and checks it when the
 * user gave an answer. A tap on a cell sets RESULT_OK with the position under "position" and
 * finishes.
 */
package com.pririren.tianyuweishi.ui.practice.analysis.analysissheet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pririren.tianyuweishi.ui.practice.analysis.WrongHubHelper;
import com.pririren.tianyuweishi.ui.practice.analysis.WrongParsingModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class AnalysisSheetActivity extends MVPListBaseActivity<AnalysisSheetContract.View, AnalysisSheetPresenter, WrongParsingModel> implements AnalysisSheetContract.View {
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
    /**
     * The shared list as read in onReady; datas holds the copy that the adapter shows.
     */
    private List<WrongParsingModel> questionModels;

    private List<WrongParsingModel> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.analysis_sheet_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

        tvTitle.setText("答题卡");

    }

    @Override
    protected void initView_Bindings() {
        // Seven cells per row; datas starts empty and is filled in onReady.
        bindList(mList, R.layout.answer_sheet_item_layout, datas, new GridLayoutManager(getContext(),7));
    }

    @Override
    protected void onReady() {
        questionModels = WrongHubHelper.get().getQuestionList();
        // A null or empty list has nothing to show, so the screen closes after a toast.
        if (questionModels != null && questionModels.size() > 0) {
            // A bad first entry only costs the header; the grid is still filled.
            try {
                tvName.setText(questionModels.get(0).getExam_info().getExam_paper_name());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("试卷数据无法解析");
            }
            // Clearing first keeps a repeated onReady call from adding the questions twice.
            datas.clear();
            datas.addAll(questionModels);
            getAdapter().notifyDataSetChanged();
            // Inside this branch the copied list is non-empty, so the empty layout is hidden.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            showToast("无数据");
            finish();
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

        // The position is the adapter position, which equals the index in the shared question list
        // because datas is filled from that list in order.
        Intent data = new Intent();
        data.putExtra("position",position);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, WrongParsingModel t) {

        List<WrongParsingModel.ExamInfoBean.ExamAnswerBean> answers = t.getExam_info().getExam_answer();

        // An item is shown as completed when the user answered it (user_answer is neither empty nor
        // "未作答"); the scan over the answers has no effect on it
        boolean complite = !TextUtils.isEmpty(t.getUser_answer()) && !"未作答".equals(t.getUser_answer());
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).isSelect()) {
                break;
            }
        }


        // The cell shows num, plus 1 when num equals the cell's adapter position: num 0 at
        // position 0 shows "1", and num 4 at position 6 shows "4".
        helper.setText(R.id.chk_selectState, (t.getNum() + (t.getNum() == helper.getAdapterPosition() ? 1 : 0)) + "");
        helper.setChecked(R.id.chk_selectState, complite);
        // Answered cells are checked and drawn with white text; unanswered ones use the dark
        // colour.
        helper.setTextColor(R.id.chk_selectState, complite == true ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_answer_dark));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }
}
