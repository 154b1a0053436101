/*
 * Shows a paged, pull-to-refresh list of type-1 courses and opens the course detail screen when an
 * entry is tapped. Refresh, load-more, becoming visible and resuming each set page and ask the
 * presenter for that page. The presenter answers through onShowList, which edits the shared datas
 * list and refreshes the adapter that bindList wired to it. convertView fills each row from a
 * CourseModel, and scrolling tells an optional ToolBarCallBack to hide or show the toolbar. The
 * views are bound in onCreateView and released in onDestroyView, so every view access relies on
 * running between those two calls.
 */
package com.pririren.tianyuweishi.ui.course.writingtest;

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

public class WritingTestFragment extends MVPListBaseFragment<WritingTestContract.View, WritingTestPresenter, CourseModel> implements WritingTestContract.View {


    @BindView(R.id.mList)
    RecyclerView mList;
    /**
     * Set in onCreateView so that onDestroyView can release the bindings; it stays null until the
     * view is created.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list handed to the adapter through bindList; onShowList clears or appends to this
     * same object and then notifies the adapter, so adapter positions index it directly.
     */
    private List<CourseModel> datas = new ArrayList<>();
    /**
     * One-based page of the latest request: refresh and onResume reset it to 1, load-more
     * increments it, and onShowList steps it back when a page comes back empty.
     */
    private int page = 1;
    /**
     * Optional; while it is null, scrolling changes no toolbar.
     */
    private ToolBarCallBack callBack;

    public void setCallBack(ToolBarCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.course_writting_list_item, datas, new LinearLayoutManager(getContext()));
        // Pull-down restarts from page 1 so the list is replaced; pull-up asks for the next page,
        // which onShowList appends.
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

        // Starting the refresh animation fires onRefresh, so page 1 loads as soon as the view is
        // set up.
        mSmartRefreshLayout.autoRefresh();

        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastDy = dy;
                // Only moves larger than 10 pixels per scroll event count, so small jitters leave
                // the toolbar alone: dy 15 hides it, dy -15 shows it, and dy 5 does nothing.
                if (dy > 10) {
                    if (lastDy > 0) {
                        LogUtils.d("dy:" + dy);
                        if (callBack != null) {
                            callBack.hide();
                        }
                    }
                }
                if (dy < -10) {
                    if (lastDy < 0) {
                        LogUtils.d("dy:" + dy);
                        if (callBack != null) {
                            callBack.show();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists, hence the null check; each time the page
        // becomes visible it reloads from page 1 through autoRefresh.
        if (isVisibleToUser) {
            try {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.autoRefresh();

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Always requests course type 1 at the current page.
     */
    private void getList() {
        mPresenter.getCoursesList(1, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so no page is appended twice.
        page = 1;
        mPresenter.getCoursesList(1, page);

    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        try {
            // position indexes datas directly because the adapter shows that same list.
            final CourseModel course = datas.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("courseId", "" + course.getId());
            // Tapping the row itself opens the detail as a non-group purchase, passing the course
            // both by id and as a fastjson string.
            bundle.putString("is_group", "0");
            bundle.putString("model", JSON.toJSONString(course));
            gotoActivity(CourseDetailActivity.class, false, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, final CourseModel course) {
        // Each field goes through %s, so a null value from the model prints as the text null
        // instead of throwing.
        helper.setText(R.id.tv_title, course.getName())
                .setText(R.id.tv_time, String.format("%s-%s", course.getStart_time(), course.getEnd_time()))
                .setText(R.id.tv_price, String.format("¥%s", course.getPrice()))
                .setText(R.id.tv_buy_count, String.format("/%s人购买", course.getBuy_number()));
        // Group courses (is_group 1) show an extra group-buy block whose tap passes is_group 1 to
        // the detail screen, while the main area still opens a single purchase; other courses hide
        // that block.
        if (course.getIs_group() == 1) {
            helper.getView(R.id.writing_list_item).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price2, String.format("¥%s", course.getGroup_price()));
            helper.setText(R.id.tv_team_buy_count, String.format("/%s人团购","6"));
            helper.getView(R.id.writing_list_item).setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", "" + course.getId());
                bundle.putString("is_group", "" + course.getIs_group());
                bundle.putString("model", JSON.toJSONString(course));
                gotoActivity(CourseDetailActivity.class, false, bundle);
            });
            helper.getView(R.id.linear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", "" + course.getId());
                    bundle.putString("is_group", "0");
                    bundle.putString("model", JSON.toJSONString(course));
                    gotoActivity(CourseDetailActivity.class, false, bundle);
                }
            });
        } else {
            helper.getView(R.id.linear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", "" + course.getId());
                    bundle.putString("is_group", "0");
                    bundle.putString("model", JSON.toJSONString(course));
                    gotoActivity(CourseDetailActivity.class, false, bundle);
                }
            });
            helper.getView(R.id.writing_list_item).setVisibility(View.GONE);
        }
        // An unknown status code keeps an empty label and leaves the status bar hidden.
        String statusStr = "";
        boolean visible = false;
        switch (course.getStatus()) {
            case 1://     1-未开播 2-已开播 3-直播结束 4-即将开播 5已开播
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
        // setGone shows the view for true and hides it for false, so the status bar appears only
        // for codes 2, 4 and 5.
        helper.setGone(R.id.ll_status, visible);

        List<CourseModel.TeacherBean> teachers = course.getTeacher();
        if (teachers != null && teachers.size() > 0) {
            TextView[] tvNames = new TextView[]{helper.getView(R.id.tv_teacher1),helper.getView(R.id.tv_teacher2),helper.getView(R.id.tv_teacher3)};
            ImageView[] ivHeads = new ImageView[]{helper.getView(R.id.iv_teacher1),helper.getView(R.id.iv_teacher2),helper.getView(R.id.iv_teacher3)};
            View[] headsView = new View[]{helper.getView(R.id.ll_teacher1),helper.getView(R.id.ll_teacher2),helper.getView(R.id.ll_teacher3)};
            // All three teacher slots are hidden first because a recycled row may still show
            // teachers from an earlier course; the loop then reveals one slot per teacher.
            helper.setGone(R.id.ll_teacher1, false);
            helper.setGone(R.id.ll_teacher2, false);
            helper.setGone(R.id.ll_teacher3, false);
            // There are only three slots: an index of 3 or more runs past the arrays and the
            // exception is caught, so five teachers show just the first three.
            for (int i = 0; i < teachers.size(); i++) {
                try {
                    headsView[i].setVisibility(View.VISIBLE);
                    tvNames[i].setText(teachers.get(i).getTeacher_name());
                    ImageLoader.loadHead(getContext(), ivHeads[i], teachers.get(i).getTeacher_head());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            helper.setGone(R.id.ll_teacher1, false);
            helper.setGone(R.id.ll_teacher2, false);
            helper.setGone(R.id.ll_teacher3, false);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class builds the root view, because the @BindView fields are
        // looked up inside that root.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @Override
    public void onShowList(int result, String msg, List<CourseModel> list, int pageIndex) {
        try {
            // result 0 marks a failed request; the message is toasted, but the steps below still
            // run so the spinners stop.
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 replaces the list; any later page is appended to it.
            if (pageIndex == 1) {
                datas.clear();
            }

            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or failed page steps page back, so the next load-more asks for the same
                // page again: if pageIndex 3 returns nothing, page becomes 2 and the next pull-up
                // requests 3 again. page never drops below 1.
                page = pageIndex - 1 >= 1 ? pageIndex - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // Both finish calls run because this handler does not know whether a refresh or a
            // load-more made the request.
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Last vertical scroll delta seen by the listener; it is assigned before the direction checks,
     * so inside them it always equals the current dy.
     */
    int lastDy = 0;
}
