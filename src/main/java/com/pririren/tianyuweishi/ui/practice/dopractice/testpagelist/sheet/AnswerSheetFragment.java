/*
 * Shows an answer sheet as a seven-column grid of the questions held by TestHubHelper, with the
 * paper name above it. showData copies the shared question list into the adapter's list and
 * refreshes it; it runs after the views are bound, in onReady, and each time the fragment becomes
 * visible, so selections made on other pages show up. Each cell shows its question number and is
 * checked once any of that question's answers is selected. Tapping a cell passes its position to
 * the ItemClick listener, and the submit button opens the test report and closes the host
 * activity.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist.sheet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;

public class AnswerSheetFragment extends MVPListBaseFragment<SheetContract.View, SheetPresenter, QuestionModel> implements SheetContract.View {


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

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Last list read from TestHubHelper; datas holds the copy the adapter displays.
     */
    private List<QuestionModel> questionModels;

    @Override
    protected int getLayoutId() {
        return R.layout.answer_sheet2_list_layout;
    }

    /**
     * May stay null, in which case taps on cells reach only the base class.
     */
    ItemClick itemClick;

    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Handed to the adapter in bindList, so it must be changed in place rather than replaced.
     */
    private List<QuestionModel> datas = new ArrayList<>();

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    @Override
    protected void initView_Bindings() {
        // Seven cells per row; datas becomes the adapter's backing list here, before showData
        // fills it.
        bindList(mList, R.layout.answer_sheet_item_layout, datas, new GridLayoutManager(getContext(), 7));
        showData();
    }


    /**
     * This can run before the views are bound. In that case it does nothing, and
     * initView_Bindings shows the data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tvName != null) {
            showData();
        }
    }

    @Override
    protected void onReady() {
        showData();
    }

    /**
     * Any exception that reaches the outer catch ends the refresh quietly, with no message.
     */
    private void showData() {
        try {
            questionModels = TestHubHelper.get().getQuestionList();
            if (questionModels != null && questionModels.size() > 0) {
                try {
                    // The paper name comes from the first question alone; if it cannot be read, a
                    // toast appears but the grid still refreshes.
                    tvName.setText(questionModels.get(0).getExam_info().getExam_paper_name());
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("试卷数据无法解析");
                }
                // Clearing and refilling keeps the list object the adapter already holds, so
                // notifyDataSetChanged sees the new items.
                datas.clear();
                datas.addAll(questionModels);
                getAdapter().notifyDataSetChanged();

                if (datas.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // A null or empty list only shows a toast; the grid keeps whatever it showed
                // before.
                showToast("无数据");
            }
        } catch (Exception e) {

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
        // The position indexes datas, which matches TestHubHelper's list as of the last showData
        // call.
        super.onItemClick(adapter, view, position);
        if (itemClick != null) {
            itemClick.onSelect(position);
        }
    }

    @Override
    public void convertView(final RecyclerView recyclerView, final BaseViewHolder helper, final QuestionModel t) {

        // A question counts as done as soon as one answer is selected; a question with no answers
        // stays unchecked.
        List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> answers = t.getExam_info().getExam_answer();
        boolean complite = false;
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).isSelect()) {
                complite = true;
                break;
            }
        }
        // num is parsed as an integer and shifted to start at one, so num "0" shows as "1"; text
        // that is not a number makes valueOf throw.
        helper.setText(R.id.chk_selectState, Integer.valueOf(t.getExam_info().getNum()) + 1 + "");
        helper.setChecked(R.id.chk_selectState, complite);
        // Done cells get white text and the rest the dark answer color, matching the checked state
        // set just above.
        helper.setTextColor(R.id.chk_selectState, ContextCompat.getColor(getContext(), complite ? R.color.white : R.color.color_answer_dark));
    }

    public interface ItemClick {
        void onSelect(int position);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The host activity is finished after the report opens, so going back does not return to this
     * sheet.
     */
    private void submit() {
        gotoActivity(TestReportActivity.class);
        getActivity().finish();


    }

}
