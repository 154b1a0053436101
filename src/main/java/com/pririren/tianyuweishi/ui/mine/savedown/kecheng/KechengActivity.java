/*
 * Shows a pull-to-refresh list that loads pages of KechengModel items and shows an empty view when
 * the list has none. Refresh resets the page counter to 1 and load-more increments it; both then
 * call getList. Results come back through onShowList, which replaces or appends to the shared
 * datas list and then notifies the adapter. onShowList also steps the page counter back after an
 * empty page and ends both loading indicators. The back arrow closes the screen.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.kecheng;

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

@Deprecated
public class KechengActivity extends MVPListBaseActivity<KechengContract.View, KechengPresenter, KechengModel>
        implements KechengContract.View {

    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter shares this list through bindList, so onShowList changes it in place (clear,
     * addAll) and never replaces it.
     */
    private List<KechengModel> datas = new ArrayList<>();
    /**
     * The 1-based page to request next; onShowList lowers it again when a requested page returns
     * nothing.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.save_down_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("课程下载");

    }

    @Override
    protected void initView_Bindings() {
        bindList(mList,R.layout.kecheng_item,datas,new LinearLayoutManager(getContext()));

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves forward before the fetch, and onShowList undoes that if the
                // new page is empty.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // This runs after the listener is set, so the first automatic refresh reaches onRefresh
        // and loads page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getList() {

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
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, KechengModel t) {

    }

    /**
     * The page parameter hides the field, so only this.page changes the stored counter. result 0
     * only adds a toast; the list is still processed.
     */
    @Override
    public void onShowList(int result, String msg, List<KechengModel> list, int page) {
        try {
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 replaces the list and any later page appends. A failed page-1 response with
            // no items therefore empties the screen.
            if (page == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // If load-more asked for page 3 and got nothing, the field becomes 2, so the next
                // load-more asks for 3 again; an empty page 1 keeps it at 1.
                this.page = page - 1 >= 1 ? page - 1 : 1;
            }
            // The empty layout follows the total list size, not this response, so an empty later
            // page keeps the rows already shown.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both indicators are finished because one callback answers refresh and load-more
            // alike and cannot tell which one started the request.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }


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
}
