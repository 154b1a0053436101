/*
 * Builds the discover tab as four swipeable pages under a tab strip. The pages go to a pager
 * adapter backed by the child fragment manager, and the tabs are added from TITLES. Two listeners
 * keep tabs and pages matched. Nothing is kept in fields, so each onCreateView builds fresh pages.
 */
package com.pririren.tianyuweishi.ui.discover;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.discover.circle.CircleFragment;
import com.pririren.tianyuweishi.ui.discover.dried.DriedFragment;
import com.pririren.tianyuweishi.ui.discover.exam.ExamFragment;

import lnkj.lnlibrary.widget.CustomFragmentPagerAdapter;

/**
 * The discover tab: pages for articles, the circle feed, dried goods and exam news.
 */
public class RealDiscoverFragment extends Fragment {
    /**
     * Index i labels page i of the fragments array, so both must keep the same order and length;
     * e.g. tab 1 "圈子" shows CircleFragment.
     */
    private static final String[] TITLES = {"资讯", "圈子", "干货", "招考"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_real_discover, container, false);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_discover);
        ViewPager viewPager = rootView.findViewById(R.id.vp_discover);

        Fragment[] fragments = new Fragment[]{
                DiscoverFragment.newInstance(),
                CircleFragment.newInstance(),
                DriedFragment.newInstance(),
                ExamFragment.newInstance(),
        };
        // The child manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(fragments, getChildFragmentManager()));

        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Keeps the tabs and the pages in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return rootView;
    }
}
