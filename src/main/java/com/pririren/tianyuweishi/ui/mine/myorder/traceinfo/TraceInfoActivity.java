/*
 * Shows the delivery record of one order. The order id from the launching intent goes to the
 * presenter, and onGetExpress fills in the company name, the tracking number and the list of
 * tracking steps. The activity owns the datas list bound to the RecyclerView. Each successful
 * reply replaces the list's contents, switches the empty layout and refreshes the adapter.
 * initView_Bindings sends the request only if onFirstIn has already read order_id.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.traceinfo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class TraceInfoActivity extends MVPListBaseActivity<TraceInfoContract.View, TraceInfoPresenter, TraceInfoModel.Tracebean> implements TraceInfoContract.View {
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
    @BindView(R.id.tv_traceComName)
    TextView tvTraceComName;
    @BindView(R.id.tv_traceNo)
    TextView tvTraceNo;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Rows shown by the list, passed to bindList. They are changed only in place, by clear and
     * addAll, and notifyDataSetChanged follows each change.
     */
    private List<TraceInfoModel.Tracebean> datas = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.traceinfo_layout;
    }

    /**
     * Set in onFirstIn. When it is null or empty, no request is made.
     */
    private String order_id;

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("查看物流");
        // order_id comes from the launching intent's "order_id" extra. When it is missing or
        // empty, only a toast is shown, the screen stays open and no request is sent.
        order_id = getIntent().getStringExtra("order_id");
        if (TextUtils.isEmpty(order_id)) {
            showToast("订单号不正确");
            return;
        }
    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.traceinfo_item, datas, new LinearLayoutManager(getContext()));
        // The request is sent once, when the list is bound, if there is an order id. This screen
        // has no paging or pull-to-refresh.
        if (!TextUtils.isEmpty(order_id)) {
            getList();
        }
    }

    private void getList() {
        // The call is asynchronous. The screen is filled later, when the answer reaches
        // onGetExpress.
        mPresenter.getExpress(order_id);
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
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, TraceInfoModel.Tracebean bean) {
        // The time and text of one tracking step are shown exactly as the server sent them.
        helper.setText(R.id.tv_time, bean.getFtime())
                .setText(R.id.tv_text, bean.getContext());

        //首先设置所有颜色
        helper.setTextColor(R.id.tv_time, helper.getLayoutPosition() == 0 ?
                ContextCompat.getColor(getContext(), R.color.color_traceRed) :
                ContextCompat.getColor(getContext(), R.color.color_traceBlack));
        // Every row gets a color, not only row 0, because RecyclerView reuses holders. Without
        // this, a row recycled from layout position 0 would keep the red.
        helper.setTextColor(R.id.tv_text, helper.getLayoutPosition() == 0 ?
                ContextCompat.getColor(getContext(), R.color.color_traceRed) :
                ContextCompat.getColor(getContext(), R.color.color_traceBlack));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click. Those view fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        // The back arrow closes the screen.
        finish();
    }

    @Override
    public void onGetExpress(int result, String msg, TraceInfoModel bean) {
        // The presenter passes 1 from its success callback and 0 from its failure callback. A
        // success with a null model takes the failure branch and only shows msg.
        if (result == 1 && bean != null) {
            try {
                // String.format prints a null name or number as the text "null".
                tvTraceComName.setText(String.format("物流配送:%s", bean.getExpress_name()));
                tvTraceNo.setText(String.format("快递编号:%s", bean.getExpress_number()));
                List<TraceInfoModel.Tracebean> list = bean.getList();
                // The old steps are dropped first, so a repeated reply replaces the list rather
                // than appending to it.
                datas.clear();
                if (list != null && list.size() > 0) {
                    datas.addAll(list);
                }
                // Visibility follows the final size of datas. A reply with no steps shows the
                // empty layout, while the name and number stay filled.
                if (datas.size() > 0) {
                    layoutEmpty.setVisibility(android.view.View.GONE);
                } else {
                    layoutEmpty.setVisibility(android.view.View.VISIBLE);
                }
                getAdapter().notifyDataSetChanged();
            }catch (Exception e){
                // An exception while filling the views is printed, and the steps not yet applied
                // are skipped.
                e.printStackTrace();
            }
        } else {//失败
            // msg is the server's info text, passed on by the presenter.
            showToast(msg);
        }
    }
}
