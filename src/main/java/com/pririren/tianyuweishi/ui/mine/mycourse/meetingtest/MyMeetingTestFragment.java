/*
 * Shows a paged list of courses inside a refresh layout. Pull-to-refresh resets page to 1 and
 * load-more increments it; each then asks the presenter for type 2 with that page. onShowList
 * replaces or extends datas, steps page back when a page comes back empty, toggles the empty-state
 * layout and ends both refresh animations. convertView fills each row with course details, up to
 * three teachers and a live status, and a tap opens the detail screen.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest;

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
import com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail.MyCourseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.ImageLoader;

/**
 * 直播
 */

public class MyMeetingTestFragment extends MVPListBaseFragment<MeetingTestContract.View, MeetingTestPresenter, CourseModel> implements MeetingTestContract.View {


    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    Unbinder unbinder;
    /**
     * Row data for the list; onShowList clears it on page 1 and appends to it on later pages.
     */
    private List<CourseModel> datas = new ArrayList<>();
    /**
     * The 1-based page last requested; onShowList rolls it back when a requested page brings no
     * items.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.course_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    @Override
    protected void initView_Bindings() {
        // datas is passed as the adapter's list; onShowList changes it and then calls
        // notifyDataSetChanged on getAdapter().
        bindList(mList, R.layout.course_metting_list_item, datas, new LinearLayoutManager(getContext()));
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
        // Starts a refresh at once, which runs onRefresh and so loads page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView has bound mSmartRefreshLayout, leaving it null;
        // the catch only prints that failure.
        if (isVisibleToUser) {
            try {
                mSmartRefreshLayout.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getList() {
        // The type argument is fixed at 2; only the page varies.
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
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, CourseModel t) {
        // Example: a start of 10:00 and an end of 11:00 give a time of 10:00-11:00. The price gets
        // a ¥ prefix and the buyer count a fixed suffix.
        helper.setText(R.id.tv_title, t.getName())
                .setText(R.id.tv_time, String.format("%s-%s", t.getStart_time(), t.getEnd_time()))
                .setText(R.id.tv_price, String.format("¥%s", t.getPrice()))
                .setText(R.id.tv_buy_count, String.format("%s人购买", t.getBuy_number()));

        List<CourseModel.TeacherBean> teachers = t.getTeacher();
        // Recycled holders may still show an earlier row's teachers, so all three slots are
        // hidden before refilling, also for a course without teachers.
        helper.setGone(R.id.ll_teacher1, false).setGone(R.id.ll_teacher2, false).setGone(R.id.ll_teacher3, false);
        if (teachers != null && teachers.size() > 0) {
            TextView[] tvNames = new TextView[]{helper.getView(R.id.tv_teacher1), helper.getView(R.id.tv_teacher2), helper.getView(R.id.tv_teacher3)};
            ImageView[] ivHeads = new ImageView[]{helper.getView(R.id.iv_teacher1), helper.getView(R.id.iv_teacher2), helper.getView(R.id.iv_teacher3)};
            View[] headsView = new View[]{helper.getView(R.id.ll_teacher1), helper.getView(R.id.ll_teacher2), helper.getView(R.id.ll_teacher3)};
            // only three teacher slots exist in the item layout
            for (int i = 0; i < teachers.size() && i < headsView.length; i++) {
                headsView[i].setVisibility(View.VISIBLE);
                tvNames[i].setText(teachers.get(i).getTeacher_name());
                ImageLoader.loadHead(getContext(), ivHeads[i], teachers.get(i).getTeacher_head());
            }
        }
        // Statuses 2, 4 and 5 show the status block, while 1 and 3 hide it. Any other value leaves
        // the text empty and the block hidden.
        String statusStr = "";
        boolean visible = false;
        switch (t.getStatus()) {
            case 1: {
                statusStr = "未开播";
                visible = false;
                break;
            }
            case 2: {
                statusStr = "已开播";
                visible = true;
                break;
            }
            case 3: {
                statusStr = "直播结束";
                visible = false;
                break;
            }
            case 4: {
                statusStr = "即将开播";
                visible = true;
                break;
            }
            case 5: {
                statusStr = "已开播";
                visible = true;
                break;
            }
        }
        helper.setText(R.id.tv_status, statusStr);
        // setGone shows the view when visible is true and hides it otherwise, so the block follows
        // the switch.
        helper.setGone(R.id.ll_status, visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        try {
            // position indexes datas directly. Any exception while reading the row or opening the
            // screen is printed and swallowed.
            CourseModel t = datas.get(position);
            Bundle args = new Bundle();
            args.putString("courseId", t.getId() + "");
            // The whole course is sent as JSON alongside its id, which is turned into a string by
            // concatenation.
            args.putString("model", JSON.toJSONString(t));
            gotoActivity(MyCourseDetailActivity.class, false, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowList(int result, String msg, List<CourseModel> list, int p) {
        try {
            // A failure still runs the rest of this method: its null list takes the empty-page
            // path below.
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 replaces the list; later pages append to it.
            if (p == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or missing page steps page back, never below 1, so the next load-more
                // asks for it again. For example, an empty p of 3 sets page to 2, and p of 1 stays
                // 1.
                page = p - 1 >= 1 ? p - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both are finished because the same callback serves refresh and load-more.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
