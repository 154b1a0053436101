/*
 * Shows a pull-to-refresh, paged list of discover articles and opens a detail screen when one is
 * tapped. Refresh and load-more gestures set the page counter and ask the presenter for that page.
 * The presenter answers through onShowList, which merges the items into the shared datas list,
 * rolls the counter back when a page comes back empty, toggles the empty placeholder and ends both
 * refresh animations. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.pririren.tianyuweishi.ui.discover;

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
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;

public class DiscoverFragment extends MVPListBaseFragment<DiscoverContract.View, DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {
    /**
     * Backing list handed to bindList; onShowList clears and appends to it, and onItemClick
     * indexes into it by adapter position.
     */
    private List<DiscoverModel> datas = new ArrayList<>();
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    Unbinder unbinder;

    /**
     * Page number of the next request; starts at 1, goes up on load-more, returns to 1 on refresh,
     * and steps back down when a page returns nothing.
     */
    private int page = 1;

    public static DiscoverFragment newInstance() {

        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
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
        // Rows use the item_discover layout and are filled by convertView.
        bindList(mList, R.layout.item_discover, datas, new LinearLayoutManager(getContext()));
        // The listener is installed before autoRefresh below, so the automatic refresh already
        // reaches onRefresh and loads page 1.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
        // Starts the refresh animation and fires onRefresh, giving the first load without any user
        // gesture.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
        // The id is sent as a string by concatenating it with an empty string; the detail screen
        // also gets the title and type 1.
        intent.putExtra("article_id", "" + datas.get(position).getId());
        intent.putExtra("title", datas.get(position).getName());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void getList() {
        mPresenter.getDiscoverList(page);
    }

    @Override
    protected void onReady() {

    }

    /**
     * 设置高
     *
     * @param ll_bgView
     */
    private void resizeView(LinearLayout ll_bgView) {
        ViewGroup.LayoutParams lp = ll_bgView.getLayoutParams();
        // Sets the height to the full screen height plus 50 dp converted to pixels.
        lp.height = ScreenUtils.getScreenHeight() + ConvertUtils.dp2px(50);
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
        // Binds the @BindView fields against the root view from the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down.
        unbinder.unbind();
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, DiscoverModel item) {
        // The click count is concatenated with an empty string to pass it as text.
        helper.setText(R.id.tv_content, item.getName()).setText(R.id.tv_number, "" + item.getClick_count());
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_content), item.getCover_id());


    }

    @Override
    public void onShowList(int result, String msg, List<DiscoverModel> list, int page) {
        try {
            // Result 0 marks a failed request; its message is toasted, and processing continues so
            // the animations still stop.
            if (result == 0) {
                showToast(msg);
            }
            // A page-1 answer replaces the list rather than extending it.
            if (page == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or null list steps the counter back to one before the answered page,
                // never below 1: an empty page 3 leaves page at 2, so the next load-more asks for
                // 3 again, and an empty page 1 keeps it at 1.
                this.page = page - 1 >= 1 ? page - 1 : 1;
            }
            // The placeholder shows only when nothing is held after merging.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);

            }
            getAdapter().notifyDataSetChanged();
            // Both are finished because the same callback answers refresh and load-more.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {

        }

    }

}
