/*
 * Shows a paged list of items from the presenter, each row showing the exam name and a question
 * count, and opens MeetingTestHubActivity for a tapped row. Page 1 is requested both by
 * autoRefresh in initView_Bindings and by firstPage in onReady. After that, pull-down resets to
 * page 1 and pull-up increments page. The presenter answers through onShowList with the page it
 * was asked for, and onShowList merges it into the datas field, which the adapter shows.
 */
package com.pririren.tianyuweishi.ui.practice.mycollect;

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
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingTestHubActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class MyCollectActivity extends MVPListBaseActivity<MyCollectContract.View, MyCollectPresenter, MyCollectModel> implements MyCollectContract.View {


    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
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

    @Override
    protected int getLayoutId() {
        return R.layout.my_collect_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的收藏");
    }

    @Override
    protected void initView_Bindings() {
        // Rows use my_wrong_item, and convertView fills tv_title and tv_count.
        bindList(mList, R.layout.my_wrong_item, datas, new LinearLayoutManager(getContext()));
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
        // Triggers onRefresh, so page 1 is requested with the refresh indicator showing.
        mSmartRefreshLayout.autoRefresh();

    }

    private void firstPage(){
        page = 1;
        getList();
    }
    private void nextPage(){
        // Incremented before the request; onShowList steps it back if the page is empty.
        page ++;
        getList();
    }
    private void getList(){
            mPresenter.getExamCollectList(page);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MyCollectModel t = datas.get(position);
        // Concatenating with an empty string turns the id into a String whatever its numeric type.
        String realExamId = t.getExam_paper_id() + "";
        MeetingTestHubActivity.start(getContext(),realExamId,1);
    }

    @Override
    protected void onReady() {
        // A second page-1 request, made directly and without the refresh indicator.
        firstPage();

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, MyCollectModel t) {
        helper.setText(R.id.tv_title,t.getExam_name())
                .setText(R.id.tv_count,t.getCount() + "道题");
    }
    /**
     * Next page number to request; firstPage, nextPage and onShowList all write it.
     */
    private int page=1;
    /**
     * The adapter's backing list, given to bindList and only changed in place.
     */
    private List<MyCollectModel> datas=new ArrayList<>();
    @Override
    public void onShowList(int result, String msg, List<MyCollectModel> datas, int pageNo) {
        try {
            if (result == 0){
                showToast(msg);
            }

            if(pageNo == 1){
                this.datas.clear();
            }
            // A null list, which is what failure delivers, is treated like an empty page.
            if(datas!=null&&datas.size()>0){
                this.datas.addAll(datas);
            }else{
                // Example: a pull-up requests pageNo 4 and gets nothing back, so page becomes 3
                // and the next pull-up asks for 4 again; an empty page 1 keeps page at 1.
                page = pageNo - 1>=1?pageNo - 1:1;
            }
            if(this.datas.size()>0){
                layoutEmpty.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // Both indicators are finished because either one may have started the request.
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
