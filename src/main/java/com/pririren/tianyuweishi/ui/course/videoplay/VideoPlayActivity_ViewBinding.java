/*
 * Connects the play activity's fields to views in its layout by id and routes the back button's
 * clicks to onBtnLeftClicked. The constructor looks up each view and fails if one is missing or of
 * the wrong type. unbind reverses this by nulling the fields and detaching the click listener.
 * Calling unbind twice throws, because target is cleared at the end of the first call.
 */
package com.pririren.tianyuweishi.ui.course.videoplay;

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

import com.pririren.tianyuweishi.jjh.R;
import com.tencent.smtt.sdk.WebView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View view2131296335;

  @UiThread
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // The debouncing listener ignores further clicks for a moment after one is accepted, so a
    // quick double tap calls onBtnLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    target.ll_chatView = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_chatView, "field 'll_chatView'", LinearLayout.class);
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.tvMsgs = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_msgs, "field 'tvMsgs'", TextView.class);
    target.tbsWebView = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tbsWebView, "field 'tbsWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.ll_chatView = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvMsgs = null;
    target.tbsWebView = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
