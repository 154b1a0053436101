/*
 * Shows a paged list of items from the presenter, each row showing the item's name, and opens
 * AnalysisActivity for a tapped row's id. The automatic refresh at setup and pull-down both call
 * firstPage, which sets page to 1, while pull-up calls nextPage, which increments it. Both then go
 * through getList to the presenter. The presenter later answers through onShowList with the page
 * number it was asked for, and onShowList merges that page into datas, the list the adapter shows.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshihistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pririren.tianyuweishi.ui.practice.analysis.AnalysisActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class MoniKaoshiHistoryActivity extends MVPListBaseActivity<MoniKaoshiHistoryContract.View,MoniKaoshiHistoryPresenter,MoNiHistoryodel>implements MoniKaoshiHistoryContract.View{


    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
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
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.my_history_list_layout;
    }

    /**
     * Passed to bindList as the adapter's item list and only changed in place by onShowList, which
     * then calls notifyDataSetChanged.
     */
    private List<MoNiHistoryodel> datas=new ArrayList<>();

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("模拟考试历史记录");
    }

    @Override
    protected void initView_Bindings() {
        // Each row is inflated from my_history_item and filled by convertView.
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
        // Starts the first load through the listener's onRefresh, so page 1 is requested with the
        // refresh indicator showing.
        mSmartRefreshLayout.autoRefresh();
    }
    private void firstPage(){
        page = 1;
        getList();
    }
    private void nextPage(){
        // Incremented before the request goes out; if that page comes back empty, onShowList steps
        // it back.
        page ++;
        getList();
    }
    private void getList(){
    // Returns at once; the result arrives later in onShowList.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Next page number to request, kept in step by firstPage and nextPage and rolled back by
     * onShowList when a page is empty.
     */
    private int page=1;
    @Override
    public void onShowList(int result, String msg, List<MoNiHistoryodel> list, int pageNo) {
        try {
            if (result == 0){
                showToast(msg);
            }

            // Page 1 replaces the contents; later pages are appended.
            if(pageNo == 1){
                datas.clear();
            }
            if(list!=null&&list.size()>0){
                datas.addAll(list);
            }else{
                // Rolls page back so the next pull-up asks for the same page again: pageNo 3 empty
                // gives page 2, then nextPage asks for 3 again; pageNo 1 empty stays at 1, since 0
                // is below the floor.
                page = pageNo - 1>=1?pageNo - 1:1;
            }
            // The empty layout depends on everything loaded so far, not only this page.
            if(datas.size()>0){
                layoutEmpty.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both indicators are finished because the response does not record whether a refresh
            // or a load-more started it.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // position indexes datas directly because that is the list the adapter was bound to.
        MoNiHistoryodel t = datas.get(position);
        AnalysisActivity.start(this,t.getId(),1);
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, MoNiHistoryodel t) {
        helper.setText(R.id.tv_title,t.getName());
    }
}
