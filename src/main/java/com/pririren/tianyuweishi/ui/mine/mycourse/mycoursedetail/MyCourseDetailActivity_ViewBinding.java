/*
 * Connects MyCourseDetailActivity's annotated fields to the views found in a source view, and
 * clears them again. The constructor looks up each required view by id; ButterKnife's Utils throws
 * when a view is missing or has the wrong type. It also routes clicks on btnLeft through a
 * debouncing listener to onViewClicked, and keeps that view so the listener can be removed later.
 * unbind nulls every bound field, detaches the listener and drops the target, so it can run only
 * once.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail;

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

public class MyCourseDetailActivity_ViewBinding<T extends MyCourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View btnLeftClickView;

  @UiThread
  public MyCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap calls finish only once.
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
    target.tvCourseCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvCourseCount = null;
    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;

    this.target = null;
  }
}
