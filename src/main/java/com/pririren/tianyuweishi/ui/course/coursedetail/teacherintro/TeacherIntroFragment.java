/*
 * Shows a paged, pull-to-refresh list of teachers for one course, whose id comes from the fragment
 * arguments. Refresh, load-more and becoming visible all go through getList, which asks the
 * presenter for the current page. The reply lands in onShowList, which merges the rows into datas,
 * steps the page back when a page comes back empty, and stops both spinners. convertView fills
 * each row and turns a score out of ten into up to five visible stars.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.teacherintro;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.ImageLoader;

public class TeacherIntroFragment extends MVPListBaseFragment<TeacherIntroContract.View, TeacherIntroPresenter, TeacherIntroModel> implements TeacherIntroContract.View {
    /**
     * Backing list handed to bindList; onShowList changes it in place and then notifies the
     * adapter.
     */
    private List<TeacherIntroModel> datas = new ArrayList<>();
    @BindView(R.id.mList)
    RecyclerView mList;
    Unbinder unbinder;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String courseId;
    /**
     * Next page to request: reset to 1 by autoRefresh, raised by load-more, lowered by onShowList
     * after an empty page.
     */
    private int page = 1;

    /**
     * Stores the course id in the arguments, where onFirstIn reads it back.
     */
    public static TeacherIntroFragment newInstance(String courseId) {

        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        TeacherIntroFragment fragment = new TeacherIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

        bindList(mList, R.layout.teacher_intro_item, datas, new LinearLayoutManager(this.getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the following page; if it comes back empty, onShowList steps page back
                // so the next attempt asks for the same number again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                autoRefresh();
            }
        });
        // Starts the refresh animation, which fires onRefresh and so loads page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Reloads from page 1 without the refresh header; onRefresh and the visibility hint both call
     * it.
     */
    public void autoRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) autoRefresh();
    }

    private void getList() {
        // Skips the request while mPresenter is still null, as when the visibility hint arrives
        // early.
        if (mPresenter != null) {
            // Type 3, the course id and the current page; the reply comes back through onShowList.
            mPresenter.getCoursesInfo(3, courseId, page);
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
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, TeacherIntroModel teacher) {
        helper.setText(R.id.tv_name, teacher.getTeacher_name())
                .setText(R.id.tv_intro, teacher.getMajor())
                .setText(R.id.tv_grade, String.format("%s分", teacher.getScore()))
                .setText(R.id.tv_introDetail, Html.fromHtml(teacher.getContent()));
        ImageLoader.loadHead(getContext(), helper.getView(R.id.iv_head), teacher.getTeacher_head());

        ImageView[] stars = {helper.getView(R.id.iv_star1),
                helper.getView(R.id.iv_star2),
                helper.getView(R.id.iv_star3),
                helper.getView(R.id.iv_star4),
                helper.getView(R.id.iv_star5),};
        // score is out of 10, stars out of 5
        int num = 0;
        try {
            // Example: score "7.5" gives 3.75, rounded half up to 4 stars; "9" gives 4.5, which
            // becomes 5. A score above 10 yields more than 5, and all five stars show.
            num = new BigDecimal(Float.parseFloat(teacher.getScore()) / 2f).setScale(0, RoundingMode.HALF_UP).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < stars.length; i++) {
            if (i < num) {
                stars[i].setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the hidden stars' space, so the row layout does not shift.
                stars[i].setVisibility(View.INVISIBLE);
            }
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
    public void onShowList(int result, String msg, List<TeacherIntroModel> list, int p) {
        try {

            // result is 0 on failure; list is then null and the server message is shown.
            if (result == 0) showToast(msg);

            // A first-page reply replaces the rows; later pages are appended.
            if (p == 1) datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // Empty or failed page: step back so the next load-more repeats this number, never
                // below 1. Example: p = 3 empty gives page = 2, and the next load-more asks for 3
                // again.
                page = p - 1 >= 1 ? p - 1 : 1;
            }

            // The empty placeholder shows only when no rows remain after merging.
            if (datas.size() > 0) layoutEmpty.setVisibility(View.GONE);
            else layoutEmpty.setVisibility(View.VISIBLE);
            this.getAdapter().notifyDataSetChanged();
            // Both are finished because this method answers refreshes and load-mores alike.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
