/*
 * Generated ButterKnife binding for the VIP screen: the constructor stores four required views in
 * the activity and forwards back-icon taps to OnBack through a debouncing listener, and unbind
 * nulls those fields and detaches the listener.
 */
package com.pririren.tianyuweishi.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;

  @UiThread
  public VipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if btnLeft is missing from source; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'OnBack'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vip_title = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.vip_title, "field 'vip_title'", TextView.class);
    target.vip_time = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.vip_time, "field 'vip_time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: once unbind sets it to null, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvTitle = null;
    target.vip_title = null;
    target.vip_time = null;

    // Detaching the listener removes the view's path back to the activity through the anonymous
    // listener.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
