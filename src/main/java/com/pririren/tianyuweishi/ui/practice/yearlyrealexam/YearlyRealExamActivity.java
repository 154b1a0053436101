/*
 * Hosts the past-exam screen: it reads the category, mid and share name from the launching intent,
 * sets the page title, and shows one YearRealExamListFragment inside a ViewPager.
 * initView_Bindings reads the fields that onFirstIn fills, so onFirstIn must run first; otherwise
 * the fragment receives null and 0.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.ui.practice.yearlyrealexam.yearrealexamlist.YearRealExamListFragment;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.widget.CustomFragmentPagerAdapter;

public class YearlyRealExamActivity extends MVPBaseActivity<YearlyRealExamContract.View, YearlyRealExamPresenter> implements YearlyRealExamContract.View {


    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.pririren.tianyuweishi.R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * 笔试
     */
    public final static int CATEGORY_WRITTING_TEST = 1;
    public final static int CATEGORY_MEETING_TEST = 2;
    public final static int CATEGORY_TEST_HUB = 3;
    /**
     * Passed unchanged to the list fragment, which compares it with "ms" to choose the practice
     * mode.
     */
    private String category;
    private int mid;
    private String name;

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.year_real_exam_index_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        category = getIntent().getStringExtra("category");
        // Defaults to 0 when the intent carries no mid, and the presenter then requests papers by
        // category alone.
        mid = getIntent().getIntExtra("mid", 0);
        name = getIntent().getStringExtra("shareName");
        tvTitle.setText("历年真题");
    }

    @Override
    protected void initView_Bindings() {
        Fragment[] fragments = new Fragment[1];
        // The type argument is always CATEGORY_MEETING_TEST here, whatever the category extra
        // says.
        fragments[0] = YearRealExamListFragment.newInstance(category, CATEGORY_MEETING_TEST, mid, name);
        mViewPager.setAdapter(new CustomFragmentPagerAdapter(fragments, getSupportFragmentManager()));
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated views in the activity's content view, so it runs
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }
}
