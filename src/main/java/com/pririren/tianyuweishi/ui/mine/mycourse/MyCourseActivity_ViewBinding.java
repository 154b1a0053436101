/*
 * Binds the activity's views from a root view and later undoes it. The constructor looks up
 * btnLeft, tabLayout and mViewPager in source, assigns them to the target's fields, and wires
 * btnLeft's clicks to target.onViewClicked(). unbind() clears those fields and the listener, and
 * may run only once per binding.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pririren.tianyuweishi.jjh.R;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;

  @UiThread
  public MyCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    // Kept so that unbind() can detach the click listener independently of target.btnLeft, which
    // it clears first.
    btnLeftView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tabLayout = null;
    target.mViewPager = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
