/*
 * Connects DoPracticeActivity's annotated fields to views under a root view and wires click
 * handlers for iv_back, iv_card, iv_time, iv_more and chk_cellect. Each of those five views is
 * kept in its own field so unbind can detach its listener. The ViewPager, tvTime and do_pratice
 * views are only looked up and assigned. unbind clears every field and listener, and throws if it
 * runs a second time.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

public class DoPracticeActivity_ViewBinding<T extends DoPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view from the constructor and is used only by
   * unbind to remove that view's listener.
   */
  private View view2131296543;

  private View view2131296546;

  private View view2131296581;

  private View view2131296562;

  private View view2131296374;

  @UiThread
  public DoPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296543 = view;
    // DebouncingOnClickListener ignores any click that arrives before its posted re-enable from
    // the previous click has run. That switch is shared by all such listeners, so two quick taps
    // on different buttons here fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onIvCardClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onIvTimeClicked'");
    target.ivTime = Utils.castView(view, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onIvMoreClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMoreClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The checkbox gets a plain click listener rather than a checked-change listener. A CheckBox
    // toggles before its click listener runs, so onViewClicked sees the new checked state. A
    // programmatic setChecked does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.chk_cellect, "field 'chkCellect' and method 'onViewClicked'");
    target.chkCellect = Utils.castView(view, R.id.chk_cellect, "field 'chkCellect'", CheckBox.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.do_pratice = Utils.findRequiredViewAsType(source, R.id.do_pratice, "field 'do_pratice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivCard = null;
    target.ivTime = null;
    target.ivMore = null;
    target.mViewPager = null;
    target.tvTime = null;
    target.chkCellect = null;
    target.do_pratice = null;

    // Each listener is detached so that no anonymous handler keeps a reference to the activity
    // through target.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
