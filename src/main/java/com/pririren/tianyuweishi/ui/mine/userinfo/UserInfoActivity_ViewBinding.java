/*
 * Connects UserInfoActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view in source and stores it on the target. For a clickable view it also keeps the
 * view in a private field and sets a listener that calls the matching target method. unbind
 * reverses this: it clears the target's fields, removes each stored listener and drops the views,
 * and it may be called only once per binding. A view with both an id and a handler is found with
 * findRequiredView and cast, while a plain field uses findRequiredViewAsType.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Holds the activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private view field below keeps a clicked view so unbind can remove its listener.
   */
  private View view2131296335;

  private View view2131296642;

  private View view2131296661;

  private View view2131296663;

  private View view2131296664;

  private View view2131296624;

  private View view2131296678;

  private View view2131297015;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btnLeft and tvTitle resolve through R, the jjh resource class imported here, while the other
    // ids use com.pririren.tianyuweishi.R.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it has just
    // passed on, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLeftClicked();
      }
    });
    // These four fields get no listener, so they need no private view field. Their ids only have
    // to exist with the matching view type.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.ivHead = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    // The same pattern repeats for the head, nickname, password, phone, address and wuliuxinxi
    // rows, and each hands the tap to the activity method of the same name.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_head, "field 'llHead' and method 'onLlHeadClicked'");
    target.llHead = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_nickName, "field 'llNickName' and method 'onLlNickNameClicked'");
    target.llNickName = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlNickNameClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_password, "field 'llPassword' and method 'onLlPasswordClicked'");
    target.llPassword = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_phone, "field 'llPhone' and method 'onLlPhoneClicked'");
    target.llPhone = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_address, "field 'llAddress' and method 'onLlAddressClicked'");
    target.llAddress = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_wuliuxinxi, "field 'llWuliuxinxi' and method 'onLlWuliuxinxiClicked'");
    target.llWuliuxinxi = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_wuliuxinxi, "field 'llWuliuxinxi'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWuliuxinxiClicked();
      }
    });
    // tv_exit has a handler but no activity field, so only the listener is set and only the
    // private view is kept.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_exit, "method 'onViewExitClicked'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewExitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here rather than failing later on the nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.ivHead = null;
    target.llHead = null;
    target.llNickName = null;
    target.llPassword = null;
    target.llPhone = null;
    target.llAddress = null;
    target.llWuliuxinxi = null;

    // Each listener is removed before its view is dropped, so the views stop referencing the
    // target through the inner listener classes.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;

    // Cleared last, because this field is the marker the null check above tests.
    this.target = null;
  }
}
