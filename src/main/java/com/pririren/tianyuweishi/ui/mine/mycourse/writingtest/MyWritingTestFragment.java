/*
 * A paged list of the user's courses. Pull-to-refresh sets page to 1 and load-more increments it,
 * and both ask the presenter for that page. The presenter answers through onShowList, which
 * replaces or extends datas, rolls page back when a page comes back empty, and ends both refresh
 * indicators. convertView fills each row with title, time, price, buyer count, up to three
 * teachers and a status badge. A tap opens MyCourseDetailActivity with the course id and the
 * course as JSON.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.writingtest;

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

public class MyWritingTestFragment extends MVPListBaseFragment<WritingTestContract.View, WritingTestPresenter, CourseModel> implements WritingTestContract.View {


    /**
     * Backing list for the adapter; onShowList changes it and onItemClick reads it by adapter
     * position, so both rely on the same order.
     */
    private List<CourseModel> datas = new ArrayList<CourseModel>();

    @BindView(R.id.mList)
    RecyclerView mList;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.course_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    @Override
    protected void initView_Bindings() {
        // Connects mList to datas with the row layout and a vertical LinearLayoutManager.
        bindList(mList, R.layout.course_writting_list_item, datas, new
                LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page moves forward before the request; if that page comes back empty,
                // onShowList steps it back.
                page++;
                getList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes onShowList clear datas before adding the result.
                page = 1;
                getList();
            }
        });
        // autoRefresh runs the onRefresh above, so the first page loads as soon as the view is set
        // up.
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView or after onDestroyView has unbound the fields,
        // so the refresh runs only while the layout field is set.
        if (isVisibleToUser) {
            try {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.autoRefresh();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Current page, shared by the refresh listener, getList and onShowList.
     */
    private int page = 1;

    private void getList() {
        // The first argument is always 1 and goes out as the type parameter; page is read at the
        // moment of the call.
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
            // The detail screen gets the id as a string and the whole model serialised with
            // fastjson under "model".
            CourseModel course = datas.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("courseId", course.getId() + "");
            bundle.putString("model", JSON.toJSONString(course));
            gotoActivity(MyCourseDetailActivity.class, false, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, CourseModel t) {
        // Rows read, for example, start "09:00" and end "10:30" as "09:00-10:30", price 99 as
        // "¥99" and buy number 12 as "12人购买".
        helper.setText(R.id.tv_title, t.getName())
                .setText(R.id.tv_time, String.format("%s-%s", t.getStart_time(), t.getEnd_time()))
                .setText(R.id.tv_price, String.format("¥%s", t.getPrice()))
                .setText(R.id.tv_buy_count, String.format("%s人购买", t.getBuy_number()));
        List<CourseModel.TeacherBean> teachers = t.getTeacher();
        // setGone with false hides all three slots first, so a recycled row shows only the
        // slots the loop turns back on, and none for a course without teachers.
        helper
                .setGone(R.id.ll_teacher1, false)
                .setGone(R.id.ll_teacher2, false)
                .setGone(R.id.ll_teacher3, false)
        ;
        if (teachers != null && teachers.size() > 0) {
            // The row has exactly three teacher slots, so only the first three teachers show.
            TextView[] tvs = new TextView[]{helper.getView(R.id.tv_teacher1), helper.getView(R.id.tv_teacher2), helper.getView(R.id.tv_teacher3)};
            ImageView[] ivs = new ImageView[]{helper.getView(R.id.iv_teacher1), helper.getView(R.id.iv_teacher2), helper.getView(R.id.iv_teacher3)};
            View[] views = new View[]{helper.getView(R.id.ll_teacher1), helper.getView(R.id.ll_teacher2), helper.getView(R.id.ll_teacher3)};
            // The loop stops at the smaller of the teacher count and 3: five teachers fill all
            // three slots, two teachers fill slots 0 and 1 and leave the third hidden.
            for (int i = 0; i < teachers.size() && i < views.length; i++) {
                views[i].setVisibility(View.VISIBLE);
                tvs[i].setText(teachers.get(i).getTeacher_name());
                ImageLoader.loadHead(getContext(), ivs[i], teachers.get(i).getTeacher_head());
            }
        }
        // Status 1 to 5 each set a label; any other value leaves the text empty and the badge
        // hidden. The badge shows only for 2, 4 and 5.
        String status = "";
        boolean visipleStatus = false;
        switch (t.getStatus()) {
            case 1:
                status = "未开播";
                visipleStatus = false;
                break;
            case 2:
                status = "已开播";
                visipleStatus = true;
                break;
            case 3:
                status = "直播结束";
                visipleStatus = false;
                break;
            case 4:
                status = "即将开播";
                visipleStatus = true;
                break;
            case 5:
                status = "已开播";
                visipleStatus = true;
                break;
        }
        helper.setText(R.id.tv_status, status);
        // setGone with true makes ll_status visible and with false hides it.
        helper.setGone(R.id.ll_status, visipleStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view built by the base class; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why setUserVisibleHint checks mSmartRefreshLayout
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onShowList(int result, String msg, List<CourseModel> list, int pageNo) {
        try {
            if (result == 0) {
                showToast(msg);
            }
            if (pageNo == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // If page 3 comes back empty, page becomes 2 and the next load-more asks for 3
                // again; an empty page 1 keeps page at 1.
                page = pageNo - 1 < 1 ? 1 : pageNo - 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // Both finish calls run because this one callback ends either a refresh or a
            // load-more.
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
