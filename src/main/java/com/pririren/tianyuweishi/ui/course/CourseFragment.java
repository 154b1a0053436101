/*
 * Builds a pager with two course lists and gives each list this fragment as its ToolBarCallBack,
 * so scrolling a list toggles the top bar through hide and show. The tabs are added by hand and
 * linked to the pager by two listeners. The bar reference is set in onCreateView, and hide and
 * show check it for null, so calls made before the view exists do nothing.
 */
package com.pririren.tianyuweishi.ui.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.meetingtest.MeetingTestFragment;
import com.pririren.tianyuweishi.ui.course.writingtest.WritingTestFragment;

import lnkj.lnlibrary.widget.CustomFragmentPagerAdapter;

/**
 * The course tab: written-test (笔试) and interview (面试) course lists under a title bar that
 * the lists hide while scrolling down and show again while scrolling up.
 */
public class CourseFragment extends Fragment implements ToolBarCallBack {
    /**
     * Set in onCreateView; null before that.
     */
    private View llTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);
        llTop = rootView.findViewById(R.id.ll_course_top);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_course);
        ViewPager viewPager = rootView.findViewById(R.id.vp_course);

        // A new pair of pages is built on every onCreateView, and each gets the callback before
        // the adapter holds it.
        WritingTestFragment writingTestFragment = new WritingTestFragment();
        writingTestFragment.setCallBack(this);
        MeetingTestFragment meetingTestFragment = new MeetingTestFragment();
        meetingTestFragment.setCallBack(this);
        // The child fragment manager ties the pages to this fragment's lifecycle, not the
        // activity's. The array order is the page order.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(new Fragment[]{writingTestFragment, meetingTestFragment}, getChildFragmentManager()));

        // The tab order must match the array order given to the adapter, because the two listeners
        // link tabs and pages by position: tab 0 is the written-test list and tab 1 the interview
        // list.
        tabLayout.addTab(tabLayout.newTab().setText("笔试"));
        tabLayout.addTab(tabLayout.newTab().setText("面试"));
        // Keeps the tabs and the pages in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return rootView;
    }

    @Override
    public void hide() {
        if (llTop != null) {
            // GONE rather than INVISIBLE lets the lists take over the bar's space.
            llTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (llTop != null) {
            llTop.setVisibility(View.VISIBLE);
        }
    }
}
