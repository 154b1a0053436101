/*
 * Shows a paged, pull-to-refresh list of DriedBean items and lets the user open an item or toggle
 * its like. Refresh and load-more gestures set page and ask DriedPresenter for that page. The
 * presenter answers through onShowList, which merges the results into datas, steps page back after
 * an empty reply and ends both gestures. Each row's like button calls the presenter's toDz, and
 * the reply comes back to this class's toDz, which flips that item's flag and count in place.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.pririren.tianyuweishi.ui.discover.dried;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.util.utilcode.SizeUtils;
import lnkj.lnlibrary.util.utilcode.SpanUtils;

public class DriedFragment extends MVPListBaseFragment<DriedContract.View, DriedPresenter, DriedBean> implements DriedContract.View {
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
     * Rows shown by the list. They are cleared only when page 1 arrives and are otherwise appended
     * to, and onItemClick reads from them by adapter position.
     */
    private List<DriedBean> datas = new ArrayList<>();
    /**
     * One-based page number last requested. Load-more raises it before the request, refresh resets
     * it to 1, and onShowList lowers it again when a page comes back empty.
     */
    private int page = 1;

    public static DriedFragment newInstance() {
        Bundle args = new Bundle();
        DriedFragment fragment = new DriedFragment();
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
        // Binds the list to item_discover_dried rows over datas; convertView below fills each row.
        bindList(mList, R.layout.item_discover_dried, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so the presenter receives the next page number; if
                // that page turns out empty, onShowList steps it back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes onShowList clear the old rows before
                // adding the new ones.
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
        // Starts a refresh on entry, which runs onRefresh above and so loads page 1 without a
        // separate first request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
        // The id is sent as a string; ExamFragment opens the same detail screen with type 3 where
        // this one sends 4.
        intent.putExtra("article_id", "" + datas.get(position).getId());
        intent.putExtra("title", datas.get(position).getTitle());
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    private void getList() {
        mPresenter.getGhList(page);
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
        // Bound after the base class has inflated the root, so the @BindView fields point into
        // this view tree until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, DriedBean t) {
        LinearLayout ll0 = helper.getView(R.id.ll0);
        TextView tv_content = helper.getView(R.id.tv_content);
        SpanUtils spanUtils = new SpanUtils();

        // Measures ll0 with no size limits to get its natural width now, before layout, because
        // the title span below needs that width.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll0.measure(w, h);
        //判断是不是置顶
        if (t.getIs_top() == 1) {
            ll0.setVisibility(View.VISIBLE);
            // For a pinned item the title begins with a blank span as wide as ll0 plus 4dp. For
            // example, with ll0 measuring 60px and 4dp being 8px on a 2x screen, the text is
            // pushed 68px to the right.
            spanUtils.appendSpace(ll0.getMeasuredWidth() + SizeUtils.dp2px(4));
        } else {
            ll0.setVisibility(View.GONE);
        }
        tv_content.setText(spanUtils.append(t.getTitle()).create());
        helper.setText(R.id.tv_describe, t.getIntroduction());
        //设置封面图
        ImageLoader.loadImage(this.getContext(), helper.getView(R.id.iv_content), t.getPicture());
        helper.setText(R.id.tv_browse, "" + t.getBrowse_volume());
        helper.setText(R.id.tv_commit, "" + t.getComment_count());
        helper.setText(R.id.tv_praise, "" + t.getClick_count());

        // Sends clicks on the like icon to the adapter's item-child listener instead of to
        // onItemClick.
        helper.addOnClickListener(R.id.iv_praise);
        ImageView iv_praise = helper.getView(R.id.iv_praise);
        // An is_dz of 1 shows the filled icon; any other value shows the plain one.
        if (t.getIs_dz() == 1) {
            iv_praise.setImageResource(R.mipmap.fx_zan_s);
        } else {
            iv_praise.setImageResource(R.mipmap.fx_more_btn_zan);
        }

        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_praise:
                        // Reads the item's id and current is_dz by position at click time and
                        // sends them to the presenter; that earlier is_dz comes back in toDz to
                        // decide which way to flip.
                        mPresenter.toDz(2, getAdapter().getData().get(position).getId(), position, getAdapter().getData().get(position).getIs_dz());
                        break;
                }
            }
        });
    }

    @Override
    public void onShowList(int result, String msg, List<DriedBean> list, int p) {
        try {
            if (result == 0)
                showToast(msg);
            // Page 1 replaces the list; later pages append to it.
            if (p == 1)
                datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or failed page undoes the load-more increment but never goes below 1. A
                // reply for p=3 with no items sets page to 2, while a reply for p=1 leaves it at
                // 1.
                page = p - 1 >= 1 ? p - 1 : 1;
            }
            // The empty view is shown only when no rows remain after the merge.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both gestures are finished whichever one started the load, so neither indicator
            // stays running.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {

        }
    }

    @Override
    public void toDz(int is_dz, String msg, int position) {
        // is_dz is the state before the request, so 0 means the like was just added: the flag
        // becomes 1 and the count rises, for example from 5 to 6. Any other value sets the flag to
        // 0 and lowers the count by one.
        if (is_dz == 0) {
            getAdapter().getData().get(position).setIs_dz(1);
            getAdapter().getData().get(position).setClick_count(getAdapter().getData().get(position).getClick_count()+1);
        }else {
            getAdapter().getData().get(position).setIs_dz(0);
            getAdapter().getData().get(position).setClick_count(getAdapter().getData().get(position).getClick_count()-1);
        }
        // Only this row is refreshed, showing the new icon and count.
        getAdapter().notifyItemChanged(position);
    }
}
