/*
 * Shows one course's schedule as a paged, pull-to-refresh list and opens the matching live or
 * recorded video when an entry is tapped. Refresh and becoming visible reset page to 1, and load
 * more increments it. getList sends the page with type 2 through the presenter, which echoes it
 * back to onShowList, so each response is merged by the page it was requested for. A tap asks the
 * presenter for the entry's video details, and onGetVideo picks a live room, meeting room or
 * player from the entry's status and type.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseplan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pririren.tianyuweishi.ui.course.meetinglive.MeetLiveRoomActivity;
import com.pririren.tianyuweishi.ui.course.videolive.LiveRoom2Activity;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;

public class CoursePlanFragment extends MVPListBaseFragment<CoursePlanContract.View, CoursePlanPresenter, CoursePlanModel> implements CoursePlanContract.View {
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set from the arguments written by newInstance, and sent with every list and video request.
     */
    private String courseId = "";
    /**
     * Backing list the adapter renders; onShowList replaces it on page 1 and appends to it on
     * later pages.
     */
    private List<CoursePlanModel> datas = new ArrayList<>();
    /**
     * Page requested next from the server: reset to 1 on refresh, incremented on load more, and
     * moved back by one when a page comes back empty.
     */
    private int page=1 ;
    /**
     * Creating the fragment through this factory is what puts courseId into the arguments that
     * onFirstIn reads.
     */
    public static CoursePlanFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        CoursePlanFragment fragment = new CoursePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.course_detail_course_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.course_plan_item, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                autoRefresh();
            }
        });
        // Starting the refresh this way fires onRefresh, which loads page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    public void autoRefresh(){
        page = 1;
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, the list is reloaded from page 1.
        if (isVisibleToUser){
            autoRefresh();
        }
    }

    private void getList() {
        if (mPresenter != null) {
            mPresenter.getCoursesInfo(2,courseId,page);
        }
    }

    @Override
    protected void onReady() {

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
        // Guards against a position past the data, such as a tap that lands after the list was
        // cleared.
        if (position < datas.size()) {
            CoursePlanModel plan = datas.get(position);
            // Status 1 means not started, so the tap only shows a toast and no video request is
            // made.
            if(plan.getStatus() == 1){
                showToast("未开播");
                return;
            }
            // Status and type are passed along so the presenter can hand them back to onGetVideo
            // unchanged.
            mPresenter.getCourseVideo(courseId, plan.getId(),plan.getStatus(),plan.getType());
        }
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, CoursePlanModel plan) {
        helper.setText(R.id.tv_time, plan.getSchedule_time())
                .setText(R.id.tv_content, plan.getInfo());
        boolean isShow = false;
        String statusStr = "";
        // Any status outside 1 to 5 keeps an empty label and leaves the status row hidden.
        switch (plan.getStatus()){
            case 1:
                statusStr = "未开播";
                isShow = false;
                break;
            case 2:
                //正在直播
                statusStr = "已开播";
                isShow = true;
                break;
            case 3:
                //直播结束。查看回放
                statusStr = "直播结束";
                isShow = false;
                break;
            case 4:
                statusStr = "即将开播";
                isShow = true;
                break;
            case 5:
                statusStr = "已开播";
                isShow = true;
                break;
        }
        helper.setText(R.id.tv_status,statusStr);
        // The status row is shown only for statuses 2, 4 and 5, the same ones onGetVideo treats as
        // live; statuses 1 and 3 hide it.
        helper.setGone(R.id.ll_status,isShow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so they are not held after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onShowList(int result, String msg, List<CoursePlanModel> list, int page) {
        try {
            if (result == 0) {
                showToast(msg);
            }
            // This page argument is the one the response was requested for, not this.page, so a
            // refresh response clears old rows before adding new ones.
            if(page == 1){
                datas.clear();
            }
            if(list != null && list.size()>0){
                datas.addAll(list);
            }else{
                // An empty or failed page rolls the counter back so the next load more asks for it
                // again: an empty page 3 sets page to 2, while page 1 stays at 1.
                this.page = page - 1 >=1?page - 1:1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // Both finish calls run after every response, because either a refresh or a load more
            // may have started it.
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVideo(int result, String msg, VideoModel info, String course_category_id, String schedule_id, int status, int type) {
        if (result == 1) {
            String agora_id = info.getAgora_id();
            String emchat_id = info.getEmchat_id();
            String video = info.getVideo();
            // Statuses 2, 4 and 5 open a live room chosen by type: type 1 needs both agora_id and
            // emchat_id, type 2 needs only agora_id, and any other type opens nothing.
            if(status == 2 || status == 5 || status == 4){
                if(type == 1){
                    if (!TextUtils.isEmpty(agora_id) && !TextUtils.isEmpty(emchat_id)) {
                        LiveRoom2Activity.start(getContext(), agora_id, 2, emchat_id);
                    } else {
                        showToast("数据不完整");
                    }
                }
                if(type == 2){
                    if (!TextUtils.isEmpty(agora_id)  ) {
                        MeetLiveRoomActivity.start(getContext(), agora_id);
                    } else {
                        showToast("数据不完整");
                    }
                }
            }else{
                //录播
                if (!TextUtils.isEmpty(video)) {
                    // Every other status, in practice 3, plays the uploaded video, passing the
                    // course id, schedule id and emchat_id along with it.
                    VideoPlayActivity.start(getActivity(), video, course_category_id, schedule_id, emchat_id);
                } else {
                    showToast("未上传视频");
                }
            }
        } else {
            showToast(msg);
        }
    }
}
