/*
 * Connects CircleFragment's annotated fields to views in a given root view and wires the back
 * button to onViewClicked. The constructor looks up each required id, casts it to the field's type
 * and stores it on the target. Later, unbind nulls the same fields, removes the click listener and
 * drops the target, so a binding can be cleared only once.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131296335;

  @UiThread
  public CircleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first because it serves both the field and the click handler.
    View view = Utils.findRequiredView(source, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.jjh.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.iv_upload = null;
    target.mSmartRefreshLayout = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.rl_top = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the fragment.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
