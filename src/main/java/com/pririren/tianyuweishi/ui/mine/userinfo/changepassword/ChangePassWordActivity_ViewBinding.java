/*
 * Ties ChangePassWordActivity to its inflated layout for as long as the binding lives. The
 * constructor stores the title-bar views, the three password inputs and the submit text on the
 * activity. Back and submit taps go through debouncing listeners to the same onViewClicked, along
 * with the tapped view. The two clickable views are kept in private fields so unbind can remove
 * their listeners; unbind then drops target, which makes a second call throw.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Binds ChangePassWordActivity's title bar and the three password fields, and routes the back and
 * submit clicks to onViewClicked. unbind undoes all of it.
 */
public class ChangePassWordActivity_ViewBinding<T extends ChangePassWordActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;

  private View tvSubmitView;

  @UiThread
  public ChangePassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btnLeft, tvTitle and tv_submit use ids from the jjh R class, the others use the app's R.
    // Every id must exist in the inflated layout, or findRequiredView throws.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the tapped view, so onViewClicked must tell
        // back from submit by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.jjh.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The three password inputs are bound as EditText; castView throws if the layout declares
    // another type under these ids.
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_oldPwd, "field 'tvOldPwd'", EditText.class);
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_newPwd, "field 'tvNewPwd'", EditText.class);
    target.tvNewPwd2 = Utils.findRequiredViewAsType(source, R.id.tv_newPwd2, "field 'tvNewPwd2'", EditText.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.jjh.R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, com.pririren.tianyuweishi.jjh.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvOldPwd = null;
    target.tvNewPwd = null;
    target.tvNewPwd2 = null;
    target.btnEdit = null;
    target.tvSubmit = null;

    // Clearing the listeners stops the anonymous classes, which hold target, from calling the
    // activity after unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
