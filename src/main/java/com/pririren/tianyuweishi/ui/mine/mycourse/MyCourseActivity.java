/*
 * Shows the user's courses as two swipeable pages under a tab strip, with a back button that
 * closes the screen. The base activity drives setup: getLayoutId supplies the layout and
 * initView_Bindings fills the pager, while the other lifecycle hooks stay empty. The activity acts
 * as its own MyCourseContract view for MyCoursePresenter.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest.MyMeetingTestFragment;
import com.pririren.tianyuweishi.ui.mine.mycourse.writingtest.MyWritingTestFragment;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.widget.FragmentAdapter;

/**
 * 我的课程: the user's bought courses in two tabs, 笔试 (type 1, MyWritingTestFragment) and 面试
 * (type 2, MyMeetingTestFragment). Each page loads its list when it becomes visible.
 */
public class MyCourseActivity extends MVPBaseActivity<MyCourseContract.View, MyCoursePresenter> implements MyCourseContract.View {

    /**
     * Bound with the id from the jjh R class, unlike the other views here; the layout must contain
     * that id or binding fails.
     */
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }

    @Override
    protected void initView_Bindings() {
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyWritingTestFragment());
        fragments.add(new MyMeetingTestFragment());
        List<String> titles = new ArrayList<>();
        titles.add("笔试");
        titles.add("面试");
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs take their labels from the adapter's page titles, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(mViewPager);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }
}
