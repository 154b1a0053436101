/*
 * Wires MeetingOneActivity's annotated fields to views found under a given root, and routes
 * back-button clicks to OnBackBtn. The constructor fills tvTitle, btnLeft and
 * meeting_recyclerView, and Utils throws when a required view is missing or has the wrong type.
 * unbind clears those fields and the click listener. A second unbind throws IllegalStateException.
 */
package com.pririren.tianyuweishi.ui.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class MeetingOneActivity_ViewBinding<T extends MeetingOneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131296335;

  @UiThread
  public MeetingOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'OnBackBtn'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // With a debouncing listener, a rapid burst of taps calls OnBackBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackBtn();
      }
    });
    target.meeting_recyclerView = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.meeting_recyclerView, "field 'meeting_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so this check makes a second call fail instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnLeft = null;
    target.meeting_recyclerView = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
