/*
 * Wires SaveDownActivity's views and click handlers. The constructor looks up each required view
 * in source and writes it into the target's fields. It gives three of them debounced listeners
 * that call the target's handler methods. unbind reverses all of this and may run only once per
 * instance. A second call throws.
 */
package com.pririren.tianyuweishi.ui.mine.savedown;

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

public class SaveDownActivity_ViewBinding<T extends SaveDownActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are live; set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners
   * after the target's fields have been cleared.
   */
  private View view2131296335;

  private View view2131296645;

  private View view2131296644;

  @UiThread
  public SaveDownActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the given
    // description if not.
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These four views are bound without listeners, but each is still required, so a missing one
    // fails the whole binding.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    // The row's listener is stored in view2131296645 so unbind can remove it.
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_kecheng, "field 'llKecheng' and method 'onLlKechengClicked'");
    target.llKecheng = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_kecheng, "field 'llKecheng'", LinearLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlKechengClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_jiangyi, "field 'llJiangyi' and method 'onLlJiangyiClicked'");
    target.llJiangyi = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_jiangyi, "field 'llJiangyi'", LinearLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlJiangyiClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.llKecheng = null;
    target.llJiangyi = null;

    // Listeners are removed before the references are dropped so the views no longer keep the
    // anonymous listeners, and through them the activity, reachable.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
