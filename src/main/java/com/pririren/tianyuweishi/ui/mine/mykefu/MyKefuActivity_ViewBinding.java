/*
 * Ties MyKefuActivity to its inflated layout for as long as the binding lives. The constructor
 * stores the title-bar views and ll_pop on the activity. It gives the back button, tv_meeting and
 * tv_testing debouncing listeners that all call the same onViewClicked with the tapped view. Those
 * three views are held in private fields so unbind can remove their listeners; unbind then drops
 * target, which makes a second call throw.
 */
package com.pririren.tianyuweishi.ui.mine.mykefu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Binds MyKefuActivity's title bar and popup, and routes the back button and the two popup
 * entries to onViewClicked. unbind undoes all of it.
 */
public class MyKefuActivity_ViewBinding<T extends MyKefuActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;

  private View tvMeetingView;

  private View tvTestingView;

  @UiThread
  public MyKefuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked must tell the three sources apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
    // tv_meeting and tv_testing have no field on the activity; only their listener is bound, and
    // the view is kept solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_meeting, "method 'onViewClicked'");
    tvMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_testing, "method 'onViewClicked'");
    tvTestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.ll_pop = null;

    // Clearing the listeners stops the anonymous classes, which hold target, from calling the
    // activity after unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvMeetingView.setOnClickListener(null);
    tvMeetingView = null;
    tvTestingView.setOnClickListener(null);
    tvTestingView = null;

    this.target = null;
  }
}
