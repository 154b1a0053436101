/*
 * Looks up the fragment's list, empty-state text, empty-state layout and refresh layout in source
 * and assigns them to the target's fields. unbind() nulls them again and may run only once.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMeetingTestFragment_ViewBinding<T extends MyMeetingTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyMeetingTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view id is missing from source or the view has a different type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;

    // Clearing target is what makes a later unbind() call fail.
    this.target = null;
  }
}
