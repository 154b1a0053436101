/*
 * A paged, pull-to-refresh list of download entries. initView_Bindings attaches the shared datas
 * list to mList, and autoRefresh triggers the first request. A pull down resets page to 1 and a
 * load-more advances it; both call the presenter's getDownload. The presenter answers through
 * onShowList, which merges the rows into datas, rolls page back on an empty reply and toggles the
 * empty view. convertView writes each row's schedule name.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.jiangyi;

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

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class JiangyiActivity extends MVPListBaseActivity<JiangyiContract.View, JiangyiPresenter, JiangyiModel> implements JiangyiContract.View {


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
     * This is the list handed to bindList; onShowList edits it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<JiangyiModel> datas=new ArrayList<>();

    /**
     * One-based number of the last page requested. A refresh sets it to 1, a load-more adds 1, and
     * an empty reply steps it back.
     */
    private int page =1;

    @Override
    protected int getLayoutId() {
        return R.layout.save_down_list_layout;
    }


    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("缓存下载");

    }

    @Override
    protected void initView_Bindings() {
        // Rows are inflated from jiangyi_item and filled by convertView below.
        bindList(mList, R.layout.jiangyi_item, datas, new LinearLayoutManager(getContext()));

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that page comes back empty,
                // onShowList undoes the step so the next load-more asks for it again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // autoRefresh fires the onRefresh callback above, so the first page loads without a user
        // gesture.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getList(){

        // mPresenter comes from the base class; the reply arrives asynchronously in onShowList.
        mPresenter.getDownload(page);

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
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, JiangyiModel t) {
        // Only the schedule name is shown per row.
        helper.setText(R.id.tv_title,t.getSchedule_name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the content view is in place when views are looked up.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onShowList(int result, String msg, List<JiangyiModel> list, int p) {
        try {
            // 0 marks the presenter's failure path; the message is shown, but processing continues
            // so the refresh indicators still stop.
            if (result == 0) {
                showToast(msg);
            }
            // p is the page the reply was requested for, not the current field; a page-1 reply
            // replaces the list instead of appending to it.
            if (p == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            }else{
                // Example: a load-more for page 3 that returns nothing sets page to 2, so the next
                // load-more requests 3 again; an empty page 1 leaves page at 1.
                page = p - 1 >= 1 ? p - 1 : 1;
            }
            //判断是否为空
            if (datas.size() > 0) {
                // The empty view depends on the whole accumulated list, so an empty later page
                // keeps earlier rows visible.
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both indicators are stopped on every reply, whichever gesture started the request.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
