/*
 * Lists the user's wrong-answer records page by page, with pull-to-refresh and load-more. Refresh
 * resets page to 1, and load-more increments it, before the presenter is asked. onGetList receives
 * the items with the page they were requested for: it clears datas for page 1, appends otherwise,
 * and moves page back when nothing came. Tapping a row opens AnalysisActivity for that row's exam
 * paper id. autoRefresh starts the first load once the list is bound.
 */
package com.pririren.tianyuweishi.ui.mine.mywrong;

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

/**
 * 我的错题
 */
public class MyWrongActivity extends MVPListBaseActivity<MyWrongContract.View, MyWrongPresenter, MyWrongModel> implements MyWrongContract.View {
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
     * Rows bound to the list. They are changed in place, and notifyDataSetChanged follows each
     * change.
     */
    private List<MyWrongModel> datas = new ArrayList<>();
    /**
     * The page to request next, starting at 1. nextPage raises it, firstPage resets it, and
     * onGetList lowers it when a page comes back empty.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.my_wrong_list_layout;
    }


    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的错题");
    }

    @Override
    protected void initView_Bindings() {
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
        // Shows the refresh header and calls onRefresh, so the first page loads through firstPage.
        mSmartRefreshLayout.autoRefresh();
    }

    private void firstPage() {
        page = 1;
        getList();
    }


    private void nextPage() {
        // Incremented before the request: if page is 2, it becomes 3 and page 3 is requested.
        page++;
        getList();
    }

    private void getList() {
        mPresenter.getUserWrongList(page);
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
        MyWrongModel bean = datas.get(position);
        // Concatenating with an empty string turns the int id into text, so 42 becomes "42".
        String realExamId = "" + bean.getExam_paper_id();
        AnalysisActivity.start(getContext(), realExamId, 0);
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, MyWrongModel bean) {
        // The count label is the wrong value plus a fixed suffix, so 3 gives "3道错题".
        helper.setText(R.id.tv_title, bean.getExam_name())
                .setText(R.id.tv_count, bean.getWrong() + "道错题");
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
    public void onGetList(int result, String msg, List<MyWrongModel> list, int pageIndex) {
        try {
            // A failure still runs the steps below. msg is toasted and, because list is null, page
            // is moved back as for an empty page.
            if (result == 0) showToast(msg);
            // Clearing only for page 1 means a refresh replaces the rows and a load-more appends
            // to them.
            if (pageIndex == 1) datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // This undoes nextPage's increment so the same page is tried again. An empty reply
                // to page 3 sets page to 2, and the next load-more asks for 3 again; page 1 stays
                // 1.
                page = pageIndex - 1 >= 1 ? pageIndex - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both are finished because the same callback serves refresh and load-more, and it is
            // not known which one started it.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
