/*
 * Shows a paged list of orders fetched through MyOrderPresenter: pull-to-refresh resets the page
 * counter to 1, and load-more advances it before asking for the next page. getOrderList receives
 * each page, replaces the list on page 1 or appends to it otherwise, and steps the counter back
 * when a page comes back empty. convertView fills each row with the order number, price, a status
 * label and up to three teacher avatars. Tapping a row opens the order detail, and tapping its
 * logistics view opens trace info; both pass the order id. The datas list is shared by the adapter
 * and the callback, so every change to it must be followed by notifyDataSetChanged.
 */
package com.pririren.tianyuweishi.ui.mine.myorder;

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
import com.pririren.tianyuweishi.ui.mine.myorder.orderdetail.OrderDetailActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.traceinfo.TraceInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;

//底部导航——我的——我的订单
public class MyOrderActivity extends MVPListBaseActivity<MyOrderContract.View, MyOrderPresenter, MyOrderModel>
        implements MyOrderContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Backing list handed to bindList, so the adapter shows exactly these items and row positions
     * index straight into it.
     */
    private List<MyOrderModel> datas = new ArrayList<>();
    /**
     * Page number sent with the next request; onRefresh and onLoadmore change it before each call.
     */
    private int page = 1;

    //获得数据回调
    @Override
    public void getOrderList(int result, String msg, List<MyOrderModel> list, int p) {
        try {
            // Result 0 comes from the presenter's failure path, where list is null; execution
            // still falls through so the refresh and load-more indicators are stopped.
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 means a refresh, so old rows are dropped and the response replaces them
            // instead of being appended.
            if (p == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty page undoes the earlier increment so the next load-more asks for the
                // same page again; e.g. load-more sets page to 3, nothing returns, page becomes 2,
                // and the next load-more requests 3 again, while p = 1 stays at 1.
                page = (p - 1 < 1) ? 1 : p - 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both finish calls run whichever gesture started the request, so the spinner stops on
            // refresh, load-more and failure alike.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    /**
     * Requests whatever page the counter currently holds; callers set page first.
     */
    private void getList() {
        mPresenter.getOrderList(page);
    }

    @Override
    protected void initView_Bindings() {
        tvTitle.setText("我的订单");
        // Connects the RecyclerView to datas with the item_myorder row layout.
        bindList(mList, R.layout.item_myorder, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; getOrderList steps it back if the page turns out
                // empty.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Triggers onRefresh, so the first load goes out with page 1 as soon as the screen is set
        // up.
        mSmartRefreshLayout.autoRefresh();
        // Receives taps on child views registered through addOnClickListener in convertView, here
        // only tv_logistics.
        getAdapter().setOnItemChildClickListener(this);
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
        // The position indexes datas directly because it is the same list the adapter displays.
        MyOrderModel t = datas.get(position);
        Bundle ex = new Bundle();
        ex.putString("order_id", t.getId() + "");
        gotoActivity(OrderDetailActivity.class, false, ex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks other than tv_logistics fall to the default branch and do nothing.
        MyOrderModel t = datas.get(position);
        switch (view.getId()) {
            case R.id.tv_logistics:
                Bundle ex = new Bundle();
                ex.putString("order_id", t.getId());
                gotoActivity(TraceInfoActivity.class, false, ex);
                break;

            default:
                break;
        }
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, MyOrderModel t) {
        helper.setText(R.id.tv_title, t.getName());
        // BaseViewHolder.setGone shows the logistics view only when getLogistics() is 1 and hides
        // it otherwise.
        helper.setGone(R.id.tv_logistics, t.getLogistics() == 1);
        helper.setText(R.id.tv_orderid, String.format("订单编号:%s", t.getOrder_sn()));
        helper.setText(R.id.tv_total_price, t.getTotal_price());
        helper.setText(R.id.tv_price, String.format("实付金额:%s", t.getTotal_price()));
        // Status codes outside 1 to 4 leave the label empty.
        String symbol = "";
        switch (t.getOrder_status()) {
            case 1:
                symbol = "已确认，未支付";
                break;
            case 2:
                symbol = "已支付，待发货";
                break;
            case 3:
                symbol = "已发货";
                break;
            case 4:
                symbol = "已完成";
                break;
            default:
                break;
        }
        // Routes taps on tv_logistics to onItemChildClick with this row's position.
        helper.addOnClickListener(R.id.tv_logistics);
        helper.setText(R.id.tv_symbol, symbol);
        helper.setText(R.id.tv_time, t.getStart_time() + "-" + t.getEnd_time());
        LinearLayout ll_teacher1 = helper.getView(R.id.ll_teacher1);
        LinearLayout ll_teacher2 = helper.getView(R.id.ll_teacher2);
        LinearLayout ll_teacher3 = helper.getView(R.id.ll_teacher3);
        // Shows the first min(size, 3) teachers, so five teachers show only the first three;
        // unused slots are set GONE explicitly because recycled row views keep the visibility of
        // whatever row they showed before.
        if (t.getTeacher() == null || t.getTeacher().size() == 0) {
            ll_teacher1.setVisibility(View.GONE);
            ll_teacher2.setVisibility(View.GONE);
            ll_teacher3.setVisibility(View.GONE);
        } else if (t.getTeacher().size() == 1) {
            ll_teacher1.setVisibility(View.VISIBLE);
            ll_teacher2.setVisibility(View.GONE);
            ll_teacher3.setVisibility(View.GONE);
            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head1), t.getTeacher().get(0).getTeacher_head());
            helper.setText(R.id.tv_name1, t.getTeacher().get(0).getTeacher_name());
        } else if (t.getTeacher().size() == 2) {
            ll_teacher1.setVisibility(View.VISIBLE);
            ll_teacher2.setVisibility(View.VISIBLE);
            ll_teacher3.setVisibility(View.GONE);
            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head1), t.getTeacher().get(0).getTeacher_head());
            helper.setText(R.id.tv_name1, t.getTeacher().get(0).getTeacher_name());

            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head2), t.getTeacher().get(1).getTeacher_head());
            helper.setText(R.id.tv_name2, t.getTeacher().get(1).getTeacher_name());
        } else if (t.getTeacher().size() >= 3) {
            ll_teacher1.setVisibility(View.VISIBLE);
            ll_teacher2.setVisibility(View.VISIBLE);
            ll_teacher3.setVisibility(View.VISIBLE);
            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head1), t.getTeacher().get(0).getTeacher_head());
            helper.setText(R.id.tv_name1, t.getTeacher().get(0).getTeacher_name());

            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head2), t.getTeacher().get(1).getTeacher_head());
            helper.setText(R.id.tv_name2, t.getTeacher().get(1).getTeacher_name());

            ImageLoader.loadHead(getApplicationContext(), helper.getView(R.id.iv_head3), t.getTeacher().get(2).getTeacher_head());
            helper.setText(R.id.tv_name3, t.getTeacher().get(2).getTeacher_name());
        }

    }



    /**
     * The back arrow closes this screen.
     */
    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }
}
