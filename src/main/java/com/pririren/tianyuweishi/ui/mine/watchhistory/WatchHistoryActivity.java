/*
 * Pages through the user's watch history. initView_Bindings hands the shared datas list to the
 * base list adapter, wires pull-to-refresh to reset page to 1 and load-more to advance it, and
 * starts an automatic refresh that makes the first request. The presenter answers through
 * onShowList, which replaces or extends datas, steps page back when a page comes back empty,
 * toggles the empty-state layout and stops both refresh indicators. Tapping a row opens the video
 * player; tapping its download area reports to the presenter and downloads the row's document
 * file, which is opened when done.
 */
package com.pririren.tianyuweishi.ui.mine.watchhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pririren.tianyuweishi.DownloadUtil;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.DialogManager;
import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

public class WatchHistoryActivity extends MVPListBaseActivity<WatchHistoryContract.View,
        WatchHistoryPresenter, WatchHistoryModel.InfoBean>
        implements WatchHistoryContract.View {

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
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;

    @Override
    public void onShowList(int result, String msg, WatchHistoryModel data, int pageIndex) {
        // Any exception ends up in the catch, which shows msg. The finishRefresh and
        // finishLoadmore calls are then skipped.
        try {
            // A failure message is shown, but processing still goes on, with no data: the count
            // stays and the page is handled as an empty one.
            if (result == 0) {
                showToast(msg);
            }
            if (data != null) {
                // Example: a count of 12 gives "课程列表(12堂课)"; with no data the previous text,
                // initially the "-" placeholder, stays.
                tvCourseCount.setText(String.format("课程列表(%s堂课)", data.getCount()));
            }
            List<WatchHistoryModel.InfoBean> list = data == null ? null : data.getInfo();
            // A reply for page 1 (a refresh) drops the old rows first; any other page appends to
            // them.
            if (pageIndex == 1) {
                datas.clear();
            }
            // Example: load-more asks for page 3 and gets no rows, so page becomes 2 and the next
            // load-more asks for page 3 again.
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // no more data: step the page back, but never below 1
                page = pageIndex - 1 >= 1 ? pageIndex - 1 : 1;
            }
            // The empty layout follows the whole accumulated list, so an empty later page leaves
            // earlier rows showing.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both indicators are stopped whichever gesture started the load.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(msg);
        }
    }

    @Override
    public void onSetDownload(int result, String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watch_history_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("观看历史");
        tvCourseCount.setText(String.format("课程列表(%s堂课)", "-"));
    }

    @Override
    protected void initView_Bindings() {
        // datas is the list given to the adapter here; onShowList edits it in place and then
        // notifies the adapter.
        bindList(mList, R.layout.watch_history_item, datas
                , new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request; onShowList moves it back if that page turns
                // out empty.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // autoRefresh triggers onRefresh above, so the first load goes through the same path as a
        // manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Next page to request, shared by the refresh listeners and onShowList.
     */
    private int page = 1;

    private void getList() {
        mPresenter.getHistoryList(page);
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
        // position indexes datas, the same list the adapter shows.
        WatchHistoryModel.InfoBean d = datas.get(position);
        String emid = d.getEmchat_id();
        String video = d.getVideo();
        // A null or empty video stops here with a toast; the chat id is passed on as is.
        if (TextUtils.isEmpty(video)) {
            showToast("视频信息不完整");
            return;
        }
        VideoPlayActivity.start(getContext()
                , video, "", "", emid);
    }

    /**
     * Instance initializers run at construction, before any lifecycle method, so datas exists when
     * initView_Bindings passes it to bindList even though it is declared further down.
     */
    private List<WatchHistoryModel.InfoBean> datas = new ArrayList<>();

    @Override
    public void convertView(final RecyclerView recyclerView, BaseViewHolder helper, final WatchHistoryModel.InfoBean t) {
        // The percent sign is appended outside String.format because a bare % in the pattern would
        // be read as a format specifier; e.g. watch 40 gives "已观看40%".
        helper
                .setText(R.id.tv_title, t.getCourse_category_name())
                .setText(R.id.tv_name, t.getTeacher_name())
                .setText(R.id.tv_play_progress, String.format("已观看%s", t.getWatch()) + "%");
        helper.setOnClickListener(R.id.ll_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told first, and the download starts right away without waiting
                // for its reply.
                mPresenter.setDownload(t.getSchedule_id());
                String url = t.getWord_url();
                DownloadUtil.down(WatchHistoryActivity.this, url, new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        DialogManager.showDialog(getContext(), "下载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after the download succeeds or fails, so the dialog is
                        // closed either way.
                        DialogManager.dissmiss();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        DownloadUtil.openFile(getContext(), response.body().getPath());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands DownloadUtil the same activity object that each download was started with.
        DownloadUtil.cancel(this);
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
}
