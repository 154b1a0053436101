/*
 * Shows a paged, pull-to-refresh list of courses fetched with type 2, and hides or shows the
 * host's toolbar as the list scrolls. Refresh, load-more, becoming visible and every resume all
 * lead to presenter requests. Their replies land in onShowList, which merges them into datas,
 * steps the page back on empty pages and ends both spinners. convertView fills each course row
 * with its price, optional group-buy row, status badge and up to three teachers. Tapping a row or
 * its group-buy part opens CourseDetailActivity with the course id, a group flag and the course as
 * JSON.
 */
package com.pririren.tianyuweishi.ui.course.meetingtest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.CourseModel;
import com.pririren.tianyuweishi.ui.course.ToolBarCallBack;
import com.pririren.tianyuweishi.ui.course.coursedetail.CourseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.LogUtils;

public class MeetingTestFragment extends MVPListBaseFragment<MeetingTestContract.View, MeetingTestPresenter, CourseModel> implements MeetingTestContract.View {
    /**
     * Backing list passed to bindList; onShowList changes it in place, and onItemClick reads rows
     * from it by position.
     */
    private List<CourseModel> datas = new ArrayList<>();
    @BindView(R.id.mList)
    RecyclerView mList;
    Unbinder unbinder;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Optional; until setCallBack is called, scrolling only logs.
     */
    private ToolBarCallBack callBack;

    /**
     * Next page to request: 1 after refresh or resume, raised by load-more, lowered by onShowList
     * after an empty page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.course_list_layout;
    }


    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    /**
     * The host must set this for the scroll listener to hide or show its toolbar.
     */
    public void setCallBack(ToolBarCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.course_writting_list_item, datas, new LinearLayoutManager(this.getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the following page; an empty answer makes onShowList step page back, so
                // the number is tried again next time.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page 1, so onShowList clears the old rows.
                page = 1;
                getList();
            }
        });
        // Starts the refresh animation, which calls onRefresh and loads page 1.
        mSmartRefreshLayout.autoRefresh();
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last scroll delta; it is overwritten before the checks below, so they depend only on
            // the current dy.
            public int dy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy = dy;
                LogUtils.d("dy:" + dy);
                // Scrolling down more than 10 px in one step hides the toolbar, and scrolling up
                // more than 10 px shows it; smaller steps change nothing. Example: dy = 25 hides
                // it, dy = -4 leaves it as is.
                if (dy > 10 && this.dy > 0 && callBack != null) callBack.hide();
                if (dy < -10 && this.dy < 0 && callBack != null) callBack.show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound, while mSmartRefreshLayout is still null;
        // the catch drops that case.
        if (isVisibleToUser) {
            try {
                mSmartRefreshLayout.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getList() {
        // Type 2 plus the current page; the answer returns through onShowList.
        mPresenter.getCoursesList(2,page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the response replaces the list.
        page = 1;
        mPresenter.getCoursesList(2, page);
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
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, CourseModel course) {
        helper.setText(R.id.tv_title, course.getName())
                .setText(R.id.tv_time, String.format("%s-%s", course.getStart_time(), course.getEnd_time()))
                .setText(R.id.tv_price, String.format("¥%s", course.getPrice()))
                .setText(R.id.tv_buy_count, String.format("/%s人购买", course.getBuy_number()));
        // The group-buy row shows only when is_group is 1; otherwise it is removed with GONE.
        if (course.getIs_group() == 1) {
            helper.getView(R.id.writing_list_item).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price2, String.format("¥%s", course.getGroup_price()))
                    .setText(R.id.tv_team_buy_count, String.format("/%s人团购", "6"));
            // The group row passes the course's own is_group.
            helper.getView(R.id.writing_list_item).setOnClickListener((v) -> {
                Bundle ex = new Bundle();
                // The id and flag travel as strings, and the detail page also receives the whole
                // course as JSON.
                ex.putString("courseId", course.getId() + "");
                ex.putString("is_group", course.getIs_group() + "");
                ex.putString("model", JSON.toJSONString(course));
                gotoActivity(CourseDetailActivity.class, false, ex);
            });
        } else {
            helper.getView(R.id.writing_list_item).setVisibility(View.GONE);
        }

        String statusStr = "";
        boolean visible = false;
        // Statuses 2, 4 and 5 show the badge, while 1 and 3 hide it; any other value leaves the
        // text empty and the badge hidden.
        switch (course.getStatus()) {
            case 1:
                statusStr = "未开播";
                visible = false;
                break;
            case 2:
                statusStr = "已开播";
                visible = true;
                break;
            case 3:
                statusStr = "直播结束";
                visible = false;
                break;
            case 4:
                statusStr = "即将开播";
                visible = true;
                break;
            case 5:
                statusStr = "已开播";
                visible = true;
                break;
        }
        helper.setText(R.id.tv_status, statusStr);
        // BaseViewHolder.setGone shows the view when visible is true and sets it GONE otherwise.
        helper.setGone(R.id.ll_status, visible);

        List<CourseModel.TeacherBean> teachers = course.getTeacher();
        if (teachers != null && teachers.size() > 0) {
            TextView[] tvNames = new TextView[]{helper.getView(R.id.tv_teacher1),
                    helper.getView(R.id.tv_teacher2),
                    helper.getView(R.id.tv_teacher3)};
            ImageView[] ivHeads = new ImageView[]{helper.getView(R.id.iv_teacher1),
                    helper.getView(R.id.iv_teacher2),
                    helper.getView(R.id.iv_teacher3)};
            View[] headsView = new View[]{helper.getView(R.id.ll_teacher1),
                    helper.getView(R.id.ll_teacher2),
                    helper.getView(R.id.ll_teacher3)};
            // All three teacher slots are hidden first because rows are recycled and may still
            // show a previous course's teachers.
            helper.setGone(R.id.ll_teacher1, false)
                    .setGone(R.id.ll_teacher2, false)
                    .setGone(R.id.ll_teacher3, false);
            // Each teacher turns its slot back on. A fourth or later teacher indexes past the
            // three-slot arrays, and that exception is caught per teacher, so only the first three
            // appear.
            for (int i = 0; i < teachers.size(); i++) {
                try {
                    headsView[i].setVisibility(View.VISIBLE);
                    tvNames[i].setText(teachers.get(i).getTeacher_name());
                    ImageLoader.loadHead(getContext(), ivHeads[i], teachers.get(i).getTeacher_head());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No teachers, so every slot stays hidden.
            helper.setGone(R.id.ll_teacher1, false)
                    .setGone(R.id.ll_teacher2, false)
                    .setGone(R.id.ll_teacher3, false);
        }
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
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        try {
            // position indexes datas directly, the same list the adapter shows; any exception here
            // is printed and dropped.
            CourseModel course = datas.get(position);
            Bundle ex = new Bundle();
            ex.putString("courseId", course.getId() + "");
            // The main area always opens the detail page in non-group mode.
            ex.putString("is_group", "0");
            ex.putString("model", JSON.toJSONString(course));
            gotoActivity(CourseDetailActivity.class, false, ex);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onShowList(int result, String msg, List<CourseModel> list, int p) {
        try {

            // result is 0 on failure; list is then null and the server message is shown.
            if (result == 0) showToast(msg);

            // A first-page reply replaces the rows; later pages are appended.
            if (p == 1) datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // Empty or failed page: page goes back to p - 1, but not below 1. Example: p = 1
                // empty keeps page at 1 and shows the placeholder.
                page = p - 1 >= 1 ? p - 1 : 1;
            }

            // The placeholder shows only when no rows are left after merging.
            if (datas.size() > 0) layoutEmpty.setVisibility(View.GONE);
            else layoutEmpty.setVisibility(View.VISIBLE);
            this.getAdapter().notifyDataSetChanged();
            // Both spinners are stopped because this reply may answer either a refresh or a
            // load-more.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
