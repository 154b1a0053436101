/*
 * Connects PracticeFragment's view fields to views found under a given root and attaches the popup
 * button's click handler, following ButterKnife's Unbinder contract. Every lookup is required, so
 * a layout missing any of the five ids makes the constructor throw rather than leave a field null.
 * unbind reverses the constructor's work and may run only once.
 */
package com.pririren.tianyuweishi.ui.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pririren.tianyuweishi.R;

/**
 * Binds PracticeFragment's title, the popup and add buttons, the tab layout and the pager, and
 * routes clicks on the popup button to onViewClicked. unbind undoes all of it.
 */
public class PracticeFragment_ViewBinding<T extends PracticeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener even after the fragment's own field has been
   * nulled.
   */
  private View ivRightView;

  @UiThread
  public PracticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same view is both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // After a click, the debouncing listener drops further clicks on this or any other debounced
    // view until a task posted to the main thread re-enables them, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.pratice_add, "field 'iv_add'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.iv_right = null;
    target.iv_add = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener releases the anonymous handler, which holds a reference to the
    // fragment.
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    // Cleared last, so the already-cleared check above is what stops a second unbind.
    this.target = null;
  }
}
