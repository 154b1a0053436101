/*
 * Shows a paged, pull-to-refresh list of ExamBean items, and tapping a row opens the detail screen
 * with type 3. Refresh and load-more set page and call ExamPresenter.getZkList. onShowList merges
 * the reply into datas, steps page back after an empty reply and ends both gestures. convertView
 * fills each row with an optional pinned badge before the title, the introduction and at most one
 * of four sign-up labels. Views are bound in onCreateView and released in onDestroyView.
 */
package com.pririren.tianyuweishi.ui.discover.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.discover.discoverdetail.DiscoverDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.util.utilcode.SizeUtils;
import lnkj.lnlibrary.util.utilcode.SpanUtils;

public class ExamFragment extends MVPListBaseFragment<ExamContract.View, ExamPresenter, ExamBean> implements ExamContract.View {
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    Unbinder unbinder;
    /**
     * Rows shown by the list. They are replaced when page 1 arrives and are appended to for later
     * pages, and onItemClick indexes into them by position.
     */
    private List<ExamBean> datas = new ArrayList<>();
    /**
     * One-based page number last requested. Load-more raises it, refresh sets it to 1, and an
     * empty reply moves it back.
     */
    private int page = 1;

    public static ExamFragment newInstance() {
        Bundle args = new Bundle();
        ExamFragment fragment = new ExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {


    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.item_discover_exam, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page number is set before the request; onShowList undoes this if
                // nothing comes back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes onShowList clear the current rows before adding the reply.
                page = 1;
                getList();
            }
        });
        mList.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                LogUtils.e("y:" + event.getY());
                return false;
            }
        });
        // Triggers onRefresh on entry, so the first page loads through the same path as a pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
        // The id goes out as a string; DriedFragment uses this same screen with type 4 where this
        // one uses 3.
        intent.putExtra("article_id", "" + datas.get(position).getId());
        intent.putExtra("title", datas.get(position).getTitle());
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    private void getList() {
        mPresenter.getZkList(page);
    }

    @Override
    protected void onReady() {

    }

    private void resizeView(LinearLayout ll_bgView) {
        ViewGroup.LayoutParams lp = ll_bgView.getLayoutParams();
        lp.height = ScreenUtils.getScreenHeight() + ConvertUtils.dp2px(50);//直接给个默认距离，具体根据需求调整
        ll_bgView.setLayoutParams(lp);
    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; onDestroyView releases
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, ExamBean t) {
        LinearLayout ll0 = helper.getView(R.id.ll0);
        TextView tv_content = helper.getView(R.id.tv_content);
        SpanUtils spanUtils = new SpanUtils();
        // Unbounded measure specs give ll0 its natural width before layout, so that width is
        // available for the title span below.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll0.measure(w, h);
        if (t.getIs_top() == 1) {
            ll0.setVisibility(View.VISIBLE);
            // Pinned rows prefix the title with a blank span of ll0's width plus 4dp. For example,
            // 60px plus 8px on a 2x screen gives 68px.
            spanUtils.appendSpace(ll0.getMeasuredWidth() + SizeUtils.dp2px(4));
        } else {
            ll0.setVisibility(View.GONE);
        }
        tv_content.setText(spanUtils.append(t.getTitle()).create());
        helper.setText(R.id.tv_describe, t.getIntroduction());

        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_3);
        TextView tv_4 = helper.getView(R.id.tv_4);
        // show only the label matching the sign-up status
        switch (t.getSign_up_status()) {
            // Only values 1 to 4 match a case; any other status changes the visibility of none of
            // the four labels.
            case 1:
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.GONE);
                break;
            case 2:
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.VISIBLE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.GONE);
                break;
            case 3:
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.VISIBLE);
                tv_4.setVisibility(View.GONE);
                break;
            case 4:
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onShowList(int result, String msg, List<ExamBean> list, int p) {
        try {
            if (result == 0)
                showToast(msg);
            // Page 1 replaces the list; other pages append to it.
            if (p == 1)
                datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or failed reply returns page to the one before p, with 1 as the floor.
                // For example, p=4 gives 3, and p=1 stays 1.
                page = p - 1 >= 1 ? p - 1 : 1;
            }
            // The empty view depends on the merged total, not on this reply alone.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both gestures are ended, since onShowList does not know which one triggered it.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {

        }
    }
}
