/*
 * Looks up the activity's views under the given source view when constructed and assigns them to
 * target's fields. It fails at once if any view is absent, because the required-view lookups throw
 * with the quoted field description. The back button also gets a debouncing listener that forwards
 * to target.onViewClicked(). unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

/**
 * Binds YearlyRealExamActivity's title bar and pager, and routes back-button clicks to
 * onViewClicked. unbind undoes all of it.
 */
public class YearlyRealExamActivity_ViewBinding<T extends YearlyRealExamActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, since target.btnLeft is cleared to null in the
   * same step.
   */
  private View btnLeftView;

  @UiThread
  public YearlyRealExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Two R classes are in use: btnLeft and tvTitle resolve through the imported R, while
    // tv_btnLeft and mViewPager are named through the base package's R, so each id must exist in
    // the class it is read from.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvBtnLeft = null;
    target.mViewPager = null;

    // The listener is removed before the field is nulled; reversing these two lines would throw
    // NullPointerException.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
