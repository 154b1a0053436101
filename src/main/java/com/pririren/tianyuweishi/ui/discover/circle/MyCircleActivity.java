/*
 * Screen for the user's own circles, built by embedding a CircleFragment in R.id.container. The
 * fragment gets a "mycircle" string argument that it can read from its arguments bundle.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

/**
 * 说明：我的圈子
 */
public class MyCircleActivity extends MVPBaseActivity<MyCircleContract.View, MyCirclePresenter> implements MyCircleContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycircle;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        CircleFragment circleFragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mycircle", "mycircle");
        circleFragment.setArguments(bundle);
        // The fragment is added, not replaced, and only in onFirstIn, so this code sets it up
        // once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, circleFragment).commit();
    }

    @Override
    protected void initView_Bindings() {
        ButterKnife.bind(this);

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
}
