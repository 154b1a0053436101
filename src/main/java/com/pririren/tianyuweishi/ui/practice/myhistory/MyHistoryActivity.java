/*
 * Shows a paged list of past practice papers and opens a chosen paper's record. Pull-to-refresh
 * resets the page counter to 1 and load-more increments it. Either way getList asks the presenter
 * for that page, and the presenter calls back onShowList, which merges the rows into datas and
 * refreshes the adapter. Tapping a row sends its paper id and log id to the presenter.
 * onGetHistoryExam then receives the parsed questions and opens MeetingTestHubActivity. The datas
 * list and the page counter are the state shared between the paging calls and the response
 * handler.
 */
package com.pririren.tianyuweishi.ui.practice.myhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingTestHubActivity;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class MyHistoryActivity extends MVPListBaseActivity<MyHistoryContract.View,MyHistoryPresenter, MyHistoryModel> implements MyHistoryContract.View {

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
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list for the RecyclerView. It is changed in place and then followed by
     * notifyDataSetChanged, and onItemClick indexes it by adapter position, so it must stay in
     * step with what the adapter shows.
     */
    private List<MyHistoryModel> datas = new ArrayList<>();
    /**
     * One-based number of the page last requested. nextPage raises it before the request, and
     * onShowList lowers it again when a page comes back empty.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.my_history_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("练习历史");
    }

    @Override
    protected void initView_Bindings() {
        // Binds the RecyclerView to datas with the item layout; each row is filled through
        // convertView and tapped through onItemClick.
        bindList(mList, R.layout.my_history_item, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                nextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                firstPage();
            }
        });

        // Starting a refresh programmatically fires onRefresh, so the first page loads without the
        // user pulling.
        mSmartRefreshLayout.autoRefresh();
    }

    private void firstPage(){
        page = 1;
        getList();
    }
   private void nextPage(){
        // The counter moves before the result is known. If the page is empty, onShowList steps it
        // back, so the next load-more asks for the same number again. For example, page 3 empty
        // gives page 2, and the next load-more requests 3.
        page++;
        getList();
    }
    private void getList() {
        mPresenter.getHistoryExamPaper(page);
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
        MyHistoryModel t = datas.get(position);
        String exam_paper_id = t.getExam_paper_id();
        String exam_log_id = t.getId();
        // Both ids are needed by the request; if either is null or empty, a toast is shown and
        // nothing is sent.
        if (!TextUtils.isEmpty(exam_log_id) && !TextUtils.isEmpty(exam_paper_id)){
            mPresenter.getHistoryExam(exam_paper_id,exam_log_id);
        }else {
            showToast("数据异常");
        }
    }

    @Override
    public void convertView(final RecyclerView recyclerView, BaseViewHolder helper, MyHistoryModel t) {
        helper.setText(R.id.tv_title,t.getTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注解
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onShowList(int result, String msg, List<MyHistoryModel> list, int pageIndex) {
        // Any exception while applying the result is printed and not rethrown.
        try {
            // A result of 0 is the presenter's failure path, which always passes a null list. The
            // message is shown, but the code carries on so the empty view and the refresh
            // indicators still get updated.
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 replaces the list contents; any later page is appended.
            if (pageIndex == 1){
                datas.clear();
            }
            if (list != null && list.size() > 0){
                datas.addAll(list);
            }else {
                // An empty or null page rolls the counter back one step, but never below 1. For
                // example, pageIndex 4 gives 3, and pageIndex 1 gives 1.
                page = (pageIndex - 1) >= 1?pageIndex - 1:1;
            }
            // The empty layout depends on everything gathered so far, so a failed load-more keeps
            // the rows already shown.
            if (datas.size() > 0){
                layoutEmpty.setVisibility(View.GONE);
            }else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both finish calls run whichever gesture started the load, so any active indicator
            // stops.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onGetHistoryExam(int result, String msg,List<MeetingtestParsingModel> list) {
        // Only success opens the hub, passing the question list and the constant 2. The server
        // message is shown in both cases.
        if (result == 1){
            MeetingTestHubActivity.start(getContext(), list,2);
        }
        showToast(msg);
    }


}
