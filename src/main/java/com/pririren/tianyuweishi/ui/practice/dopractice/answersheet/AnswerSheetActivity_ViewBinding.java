/*
 * Looks up each view the activity declares and stores it in the matching field, taking ids from
 * either of two R classes just as the activity's annotations do. The back button and the submit
 * text both forward clicks to onViewClicked. unbind clears every field, detaches the two listeners
 * and drops the target. It may run only once, because a second call finds the target gone and
 * throws.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.answersheet;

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

public class AnswerSheetActivity_ViewBinding<T extends AnswerSheetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View btnLeftView;

  private View tvSubmitView;

  @UiThread
  public AnswerSheetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap cannot finish or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The submit view is looked up with a plain find and then cast, because it needs both a field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvName = null;
    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;
    target.tvSubmit = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
