/*
 * Connects LoginActivity's fields to the views in its layout and routes the register,
 * forgot-password and login taps to the activity's handlers. The constructor looks each view up by
 * id, casts it and stores it on the target. For the three clickable views it also keeps the view
 * and attaches a listener that forwards to the matching method. unbind reverses this: it nulls
 * every field, removes the three listeners and clears the target, and it throws if called again.
 */
package com.pririren.tianyuweishi.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View tvRegisterView;
  private View tvForgetPwdView;
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btnLeft is bound as a plain field with no listener, since LoginActivity declares no click
    // handler for it.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.chkShowPwd = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_showPwd, "field 'chkShowPwd'", CheckBox.class);
    // findRequiredView throws with the quoted text if the id is missing from the layout, and
    // castView throws if the view is the wrong type.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
    target.tvRegister = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // The debouncing listener lets a quick double tap run the handler once, so e.g. tv_login does
    // not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onTvForgetPwdClicked'");
    target.tvForgetPwd = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
    target.tvLogin = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClicked();
      }
    });
    // Each lookup stands alone, so binding the two text fields last does not affect the earlier
    // ones.
    target.etPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing keeps a second call from reaching the views
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.chkShowPwd = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.tvLogin = null;
    target.etPhone = null;
    target.etPassword = null;

    // Removing the listeners cuts the references from these views back to the target.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    this.target = null;
  }
}
