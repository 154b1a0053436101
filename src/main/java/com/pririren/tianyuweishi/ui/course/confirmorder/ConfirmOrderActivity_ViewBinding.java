/*
 * Binds the confirm-order screen's views into the fields of a ConfirmOrderActivity and routes
 * eight of them to click handlers on it, then undoes all of it on unbind. The constructor finds
 * each view by id under the given root and casts it to the field's widget type. It stores the view
 * on the target, and for each clickable view it keeps its own reference and installs a debounced
 * listener that calls the matching target method. unbind clears the target's fields, detaches
 * those eight listeners and drops the target, so it works once per binding and a second call
 * throws.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

/**
 * T lets a subclass of ConfirmOrderActivity use this binding; every target field assigned here
 * must be visible from this package, since they are written directly.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind, which uses null here as its
   * already-unbound marker.
   */
  protected T target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener; the
   * target's own field for the same view is cleared separately.
   */
  private View btnLeftView;

  private View llAgreementView;

  private View llOpenCloseView;

  private View llAlipayView;

  private View llWechatView;

  private View tvConfirmPayView;

  private View llAddressView;

  private View llAddAddressView;

  /**
   * Must run on the UI thread, with source being a root that contains every listed id. Every
   * lookup is required: a missing id or a view of another class makes Utils throw with the quoted
   * description, so binding stops at that point and the fields assigned before it stay set.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped first so the same View can be cast into the field and
    // also kept in btnLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after an
    // accepted click has run, so a quick double tap reaches onBtnLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls through the final constructor parameter captured by the listener, not
        // this.target, so it would still reach the activity after unbind nulls the field; unbind
        // removes the listener for that reason.
        target.onBtnLeftClicked();
      }
    });
    // From here on the ids come from com.pririren.tianyuweishi.R, while btnLeft and tvTitle use
    // the imported jjh R. Each resource class must define the ids taken from it.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_id_Num, "field 'etIdNum'", EditText.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.chkAgree = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_agree, "field 'chkAgree'", CheckBox.class);
    // Same pattern as btnLeft: the view is kept in llAgreementView for unbind, and clicks go to
    // onLlAgreementClicked.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_agreement, "field 'llAgreement' and method 'onLlAgreementClicked'");
    target.llAgreement = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAgreementClicked();
      }
    });
    target.tvOpenClose = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_open_close, "field 'tvOpenClose'", TextView.class);
    target.ivOpenClose = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_open_close, "field 'ivOpenClose'", ImageView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_open_close, "field 'llOpenClose' and method 'onLlOpenCloseClicked'");
    target.llOpenClose = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_open_close, "field 'llOpenClose'", LinearLayout.class);
    llOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlOpenCloseClicked();
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    // chkAlipay and chkWechat are bound as plain fields with no listener from this binding; only
    // the ll_alipay and ll_wechat views get click handlers.
    target.chkAlipay = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_alipay, "field 'chkAlipay'", CheckBox.class);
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
    target.tvPrice2 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onTvConfirmPayClicked'");
    // The field is typed LinearLayout, so the view under tv_confirm_pay must be a LinearLayout or
    // a subclass, or the cast throws and binding stops here.
    target.tvConfirmPay = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_confirm_pay, "field 'tvConfirmPay'", LinearLayout.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmPayClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_address, "field 'llAddress' and method 'onLlAddressClicked'");
    target.llAddress = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddressClicked();
      }
    });
    // ll_address and ll_add_address are separate clickable views with separate handlers, each kept
    // for unbind.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_add_address, "field 'llAddAddress' and method 'onLlAddAddressClicked'");
    target.llAddAddress = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddAddressClicked();
      }
    });
    // This is the last required lookup; reaching the end of the constructor means all 30 target
    // fields are set and eight listeners are installed.
    target.flAddress = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.fl_address, "field 'flAddress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local once, so the null check and all the clearing work on the same
    // reference.
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field the constructor set is nulled, which matches all 30 assignments; the
    // activity must not use these fields after unbind.
    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvContent = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.etIdNum = null;
    target.llUserInfo = null;
    target.chkAgree = null;
    target.llAgreement = null;
    target.tvOpenClose = null;
    target.ivOpenClose = null;
    target.llOpenClose = null;
    target.llXieyi = null;
    target.tvGiftContent = null;
    target.tvPrice1 = null;
    target.chkAlipay = null;
    target.llAlipay = null;
    target.chkWechat = null;
    target.llWechat = null;
    target.tvPrice2 = null;
    target.tvConfirmPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llAddAddress = null;
    target.flAddress = null;

    // Listeners are removed from the kept views so a later click cannot call into the activity
    // through the captured target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llOpenCloseView.setOnClickListener(null);
    llOpenCloseView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;

    // Cleared last; this is what makes any later unbind throw.
    this.target = null;
  }
}
