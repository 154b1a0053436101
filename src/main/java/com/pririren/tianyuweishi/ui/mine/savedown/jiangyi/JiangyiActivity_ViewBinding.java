/*
 * Wires JiangyiActivity's views. The constructor finds nine required views in source and stores
 * them in the target's fields. It attaches a debounced listener to the back image only. unbind
 * nulls the fields, detaches that listener and marks the binding cleared, so it may run only once.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.jiangyi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiangyiActivity_ViewBinding<T extends JiangyiActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; its null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View view2131296335;

  @UiThread
  public JiangyiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btnLeft is absent from source; the text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // Debouncing collapses rapid repeated taps into one call to onViewClicked, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    // mList, the empty-state views and mSmartRefreshLayout are all required; the activity's list
    // logic uses them without null checks.
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;

    // The listener is detached so the back view no longer keeps the activity reachable after
    // unbinding.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
