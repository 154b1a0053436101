/*
 * Connects MyAddressActivity's annotated fields and click methods to views found under the given
 * source view, and undoes this in unbind. The constructor looks up each view by id; Utils throws
 * if a required view is missing or has the wrong type. It then attaches debouncing click listeners
 * that call onBtnLeftClicked and onTvNewAddressClicked. The two clickable views are also kept in
 * fields of their own, so unbind can detach their listeners after nulling every target field.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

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

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296335;

  /**
   * Kept only so unbind can remove the new-address click listener.
   */
  private View view2131297053;

  @UiThread
  public MyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and a separate cast because the raw View is also needed to attach the
    // listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one is
    // handled, so a quick double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_newAddress, "field 'tvNewAddress' and method 'onTvNewAddressClicked'");
    target.tvNewAddress = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_newAddress, "field 'tvNewAddress'", TextView.class);
    view2131297053 = view;
    // Same debouncing guard, so a double tap does not open two new-address screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNewAddressClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.mList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;
    target.tvNewAddress = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;

    // Dropping the reference releases the activity and marks this binder as already used.
    this.target = null;
  }
}
