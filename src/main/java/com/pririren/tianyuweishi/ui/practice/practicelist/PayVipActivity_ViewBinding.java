/*
 * Butter Knife binding for PayVipActivity. The constructor finds and casts each required view into
 * the activity's fields. It also attaches debounced click listeners to four views: the back
 * button, both channel rows and the pay button, each routed to its handler. References to those
 * four views are kept so that unbind can remove the listeners. unbind also nulls every field, and
 * it throws if called a second time.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class PayVipActivity_ViewBinding<T extends PayVipActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View btnLeftView;

  private View llAlipayView;

  private View llWechatView;

  private View payView;

  @UiThread
  public PayVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing ids make findRequiredView throw, with the description string naming the field and
    // handler.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnBackClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.pay_price, "field 'pay_price'", TextView.class);
    target.chkAlipay = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_alipay, "field 'chkAlipay'", CheckBox.class);
    // Tapping anywhere on the row, not only the checkbox, selects Alipay.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_alipay, "field 'llAlipay' and method 'onLlAlipayClicked'");
    target.llAlipay = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAlipayClicked();
      }
    });
    target.chkWechat = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_wechat, "field 'chkWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_wechat, "field 'llWechat' and method 'onLlWechatClicked'");
    target.llWechat = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.pay, "field 'pay' and method 'onPayOrderClicked'");
    target.pay = Utils.castView(view, com.pririren.tianyuweishi.R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    // Debouncing keeps a quick double tap from sending two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOrderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvTitle = null;
    target.pay_price = null;
    target.chkAlipay = null;
    target.llAlipay = null;
    target.chkWechat = null;
    target.llWechat = null;
    target.pay = null;

    // Each stored view has its listener cleared so that none of the anonymous listeners keeps the
    // activity reachable.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
