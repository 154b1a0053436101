/*
 * Shows the user's messages in a paged, pull-to-refresh list. Pulling down resets page to 1 and
 * pulling up advances it; both call the presenter with the current page. The reply returns in
 * onShowList with the page it answered. That method rebuilds or extends the shared datas list,
 * adjusts page, toggles the empty layout and stops both refresh indicators. convertView fills each
 * row with the title, date and message text.
 */
package com.pririren.tianyuweishi.ui.mine.mymessage;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;
import lnkj.lnlibrary.util.utilcode.TimeUtils;

public class MyMessageActivity extends MVPListBaseActivity<MyMessageContract.View, MyMessagePresenter, MessageModel> implements MyMessageContract.View {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(R.id.tvTitle)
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
     * This is the same list instance the adapter renders after bindList; it is changed in place
     * and must not be reassigned.
     */
    private List<MessageModel> datas = new ArrayList<>();
    /**
     * Page number last requested, starting at 1; onShowList rolls it back when a page comes back
     * empty.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.my_message_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的消息");
    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.my_message_item, datas, new LinearLayoutManager(getContext()));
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
        // Fires onRefresh, so the first load requests page 1.
        mSmartRefreshLayout.autoRefresh();

    }

    private void getList() {
        mPresenter.getMessage(page);
    }

    @Override
    protected void onReady() {
        // Each call refreshes from page 1, and that reply clears whatever pages were already
        // loaded.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, MessageModel item) {
        String title = item.getTitle();
        // add_time is in seconds
        String time = TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd"));
        String content = item.getMessage();
        helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_content, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onShowList(int result, String msg, List<MessageModel> data, int pageIndex) {
        // Any exception in this method is printed and swallowed.
        try {
            // A failed request continues after the toast with a null list, so it is then handled
            // like an empty page.
            if (result == 0) {
                showToast(msg);
            }
            // Only a refresh requests page 1, so its reply replaces the list instead of extending
            // it.
            if (pageIndex == 1)
                datas.clear();
            // Example: an empty reply for page 3 sets page to 2, so the next pull-up asks for page
            // 3 again; an empty page 1 keeps page at 1.
            if (data != null && data.size() > 0) {
                datas.addAll(data);
            } else {
                // nothing more to load: step back to the last page that had data
                page = pageIndex - 1 >= 1 ? pageIndex - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both finish calls run whichever gesture started the load, so neither indicator is
            // left spinning.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
