/*
 * Shows the sessions of one course, page by page, and lets the user play or download each one.
 * Pull-to-refresh and load-more set the shared page counter and ask the presenter for that page.
 * The presenter answers through onShowList, which clears or extends datas, steps the page back on
 * an empty answer, and updates the count header and the empty view. A row's play area opens a live
 * room, a meeting room or a video player depending on the session's status and type. Its download
 * area tells the server about the download, then fetches and opens the file. courseId has to be
 * read from the intent before the first refresh fires, since getList sends it with every request.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail;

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
import com.pririren.tianyuweishi.ui.course.meetinglive.MeetLiveRoomActivity;
import com.pririren.tianyuweishi.ui.course.videolive.LiveRoom2Activity;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.lzy.okgo.callback.FileCallback;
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
import lnkj.lnlibrary.util.ImageLoader;

public class MyCourseDetailActivity extends MVPListBaseActivity<MyCourseDetailContract.View, MyCourseDetailPresenter, CourseContentModel> implements MyCourseDetailContract.View{

    /**
     * Handed to bindList as the list the rows are drawn from, and read by position in the
     * child-click handler, so onShowList changes it in place and calls notifyDataSetChanged rather
     * than replacing it.
     */
    private List<CourseContentModel> datas = new ArrayList<>();
    /**
     * 1-based page number sent as "p": refresh resets it to 1, load-more increments it, and
     * onShowList steps it back when a page comes back empty.
     */
    private int page = 1;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    private String  courseId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_detail_layout;
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("课程内容");

        // getStringExtra gives null when the extra is absent, and that value is then sent as
        // course_id.
        courseId = getIntent().getStringExtra("courseId");

    }

    @Override
    protected void initView_Bindings() {
        // Shows "-" as the lesson count until the first page answers and onShowList fills in the
        // real number.
        tvCourseCount.setText(String.format("课程列表(%s堂课)","-"));
        bindList(mList,R.layout.mycourse_item,datas,new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves before the request; if the new page is empty, onShowList moves
                // it back, so after an empty page 3 the next load-more asks for page 3 again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // autoRefresh triggers onRefresh, which makes the first request for page 1.
        mSmartRefreshLayout.autoRefresh();

        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ll_play is the only child registered with addOnClickListener in convertView, so
                // this check picks out the play area; the download area has its own listener.
                if(view.getId() == R.id.ll_play) {
                    CourseContentModel t = datas.get(position);
                    String  emchatId = t.getEmchat_id();
                    String video = t.getVideo();
                    // Status 1 only shows a toast and opens nothing.
                    if(t.getStatus() == 1) {
                        showToast("直播未开始");
                        return;
                    }
                    // Statuses 2, 4 and 5 open a room by the Agora id; a type that is neither 1
                    // nor 2 opens nothing.
                    if(t.getStatus() == 2 || t.getStatus() == 5 || t.getStatus() == 4) {
                        String roomId = t.getAgora_id();
                        //1直播,2面授
                        if(t.getType() == 1) {
                            LiveRoom2Activity.start(getContext(), roomId, 2, emchatId);
                        }
                        if(t.getType() == 2) {
                            MeetLiveRoomActivity.start(getContext(), roomId);
                        }
                    }

                    // Status 3 plays the recorded video, but only when a video URL is present. Any
                    // status not handled here does nothing.
                    if(t.getStatus() == 3){
                        if(TextUtils.isEmpty(video)){
                            showToast("未上传视频");
                            return;
                        }
                        VideoPlayActivity.start(getContext(), video, "", "", emchatId);
                    }
                }
            }
        });
    }

    private void getList() {
        mPresenter.getMyCourseInfo(courseId,page);
    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, final CourseContentModel t) {
        // The percent sign is appended outside String.format so that it is not read as a format
        // specifier; a watch value of 40 gives a label ending in "40%".
        helper.setText(R.id.tv_name,t.getTeacher_name())
                .setText(R.id.tv_title,t.getCourse_name())
                .setText(R.id.tv_time,t.getTime())
                .setText(R.id.tv_play_progress,String.format("已观看%s",t.getWatch()) + "%")
                ;

        //头像
        ImageLoader.loadHead(getContext(), helper.getView(R.id.iv_head),t.getTeacher_head());
        //星星
        View[] stars = new View[]{helper.getView(R.id.iv_star1),helper.getView(R.id.iv_star2),
                helper.getView(R.id.iv_star3),helper.getView(R.id.iv_star4),helper.getView(R.id.iv_star5)};

        // Stars whose index is below the score are made visible and the rest hidden, so a score
        // of 3 shows iv_star1 to iv_star3, also on a recycled row.
        for(int i =0;i<stars.length;i++){
            stars[i].setVisibility(i < t.getScore() ? View.VISIBLE : View.INVISIBLE);
        }

        // Routes taps on ll_play to the OnItemChildClickListener set in initView_Bindings, which
        // looks the item up by position in datas.
        helper.addOnClickListener(R.id.ll_play);

        // The listener captures this row's item t, so a tap acts on whatever item was last bound
        // to the row.
        helper.setOnClickListener(R.id.ll_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String scheaule_id = t.getId();
                // The server is told about the download before the file fetch starts, whatever the
                // fetch's outcome; onSetDownload does nothing with the answer.
                mPresenter.setDownload(scheaule_id);
                String url = t.getWord_url();
                DownloadUtil.down(getContext(), url, new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        DialogManager.showDialog(getContext(), "下载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and error, so the progress dialog
                        // closes either way.
                        DialogManager.dissmiss();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Opens the downloaded file from its local path once the body has been
                        // written.
                        DownloadUtil.openFile(getContext(), response.body().getAbsolutePath());
                    }
                });

            }
        });

    }

    //取消下载
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadUtil.cancel(getContext());
    }

    @Override
    public void onSetDownload(int result, String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's content view, so binding has to come after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onShowList(int result, String msg, List<CourseContentModel> list, int page) {
        try {
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 means a refresh, so earlier rows are dropped. The header count is read from
            // the first item's getCount, and it falls back to 0 when the list is empty.
            if (page == 1) {
                datas.clear();
                if (list != null && list.size() > 0) {
                    tvCourseCount.setText(String.format("课程列表(%s堂课)",list.get(0).getCount()));
                } else {
                    tvCourseCount.setText(String.format("课程列表(%s堂课)",0));
                }
            }

            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or missing page moves this.page back by one, but never below 1: a
                // failed page 3 leaves 2, and a failed page 1 leaves 1.
                this.page = page - 1 >= 1 ? page - 1 : 1;
            }

            // The empty view depends on everything loaded so far, not only on this page.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both finish calls run after every answer, so whichever spinner started the request
            // stops.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();

        } catch (Exception e) {
            e.printStackTrace();
            showToast(msg);
        }
    }

}
