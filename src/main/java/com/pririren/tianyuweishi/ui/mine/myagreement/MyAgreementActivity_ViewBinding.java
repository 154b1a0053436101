/*
 * Wires MyAgreementActivity's view fields to views found inside a source view and attaches the
 * back-button click handler; unbind undoes this. The constructor looks up each required id and
 * casts it to its field's type. unbind sets every field it assigned back to null, removes the
 * listener and drops the target, so a second unbind throws.
 */
package com.pririren.tianyuweishi.ui.mine.myagreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class MyAgreementActivity_ViewBinding<T extends MyAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnLeft so unbind can still reach this view to remove its click
   * listener after that field has been nulled.
   */
  private View btnLeftView;


  @UiThread
  public MyAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    //头部
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType call finds the view and casts it to the given class; a view of
    // another type fails with the field description in the error.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);

    target.tvContent = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_content, "field 'tvContent'", TextView.class);

    target.etName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_name, "field 'etName'", EditText.class);

    target.etPhoneNum = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);

    target.etIdNum = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_id_Num, "field 'etIdNum'", EditText.class);

    target.llUserInfo = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);

    target.llXieyi = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);

    target.flAddress = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.fl_address, "field 'flAddress'", FrameLayout.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_price1, "field 'tvPrice1'", TextView.class);


  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target also marks whether the views are bound: it is set to null at the end, so any later
    // call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.llXieyi = null;
    target.flAddress = null;


    target.tvGiftContent = null;
    target.tvPrice1 = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
