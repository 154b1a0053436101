/*
 * Connects MoNiKaoShiActivity's annotated fields to the views found under a source view. Clicks on
 * btnLeft and tv_baoming are routed to the activity's onViewClicked through debouncing listeners.
 * unbind undoes all of it.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

/**
 * Resource ids are taken from two R classes, the imported one and com.pririren.tianyuweishi.R, as
 * written per view.
 */
public class MoNiKaoShiActivity_ViewBinding<T extends MoNiKaoShiActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View btnLeftView;

  private View tvBaomingView;

  @UiThread
  public MoNiKaoShiActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so a layout change breaks binding at once rather than later.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one tap
    // triggers one onViewClicked.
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
    target.tvCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_baoming, "field 'tvBaoming' and method 'onViewClicked'");
    target.tvBaoming = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShuoming = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvCount = null;
    target.tvBaoming = null;
    target.tvShuoming = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvBaomingView.setOnClickListener(null);
    tvBaomingView = null;

    this.target = null;
  }
}
