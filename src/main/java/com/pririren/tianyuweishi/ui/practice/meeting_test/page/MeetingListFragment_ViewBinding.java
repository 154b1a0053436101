/*
 * Looks up every required view in source, stores each one into the fragment's fields and attaches
 * debounced click listeners to the three clickable views. unbind reverses this by nulling those
 * fields, detaching the listeners and clearing target, and it can run only once. The clickable
 * views are also held in this object's own fields, so unbind can still reach them after it has
 * cleared the fragment's references.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Binds MeetingListFragment's question views and the previous/next bar, and routes image clicks
 * to onViewClicked() and the bar's clicks to onViewClicked(View). unbind undoes all of it.
 */
public class MeetingListFragment_ViewBinding<T extends MeetingListFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Kept apart from target.ivImg because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View ivImgView;

  private View tvLastView;

  private View tvNextView;

  @UiThread
  public MeetingListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView fetches the raw View so it can take a
    // listener, then castView stores it typed in the target.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout without tv_name fails here at bind time rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswerInfo = Utils.findRequiredViewAsType(source, R.id.tv_answerInfo, "field 'tvAnswerInfo'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'tvAnswerTime'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tvRightRate'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // tv_last and tv_next share onViewClicked(View), so the fragment can tell them apart only by
    // the clicked view p0 that is passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no listener, so unbind only has to clear the field.
    target.ll_left_right = Utils.findRequiredViewAsType(source, R.id.ll_left_right, "field 'll_left_right'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvFrom = null;
    target.tvProgress = null;
    target.ivImg = null;
    target.tvQuestion = null;
    target.tvAnswerInfo = null;
    target.tvAnswerTime = null;
    target.tvRightRate = null;
    target.tvAnalysis = null;
    target.rvAnswers = null;
    target.rvPoints = null;
    target.tvLast = null;
    target.tvNext = null;
    target.ll_left_right = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
