/*
 * Connects CourseDetailActivity's annotated fields and click handlers to views found under a given
 * root view, and later detaches them. The constructor looks up each required view, checks its type
 * and stores it on the target. It gives four of them click listeners that call the matching target
 * method and keeps those four here so unbind can remove the listeners. unbind clears every field
 * and listener and then the target, so it works only once.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Views carrying click listeners, held only so unbind can detach them.
   */
  private View view2131296335;

  private View view2131296569;

  private View view2131296634;

  private View view2131296986;

  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    // castView fails when the found view is not an ImageView, rather than assigning a wrong type.
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch' and method 'onIvSearchClicked'");
    target.ivSearch = Utils.castView(view, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSearchClicked();
      }
    });
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_consult, "field 'llConsult' and method 'onLlConsultClicked'");
    target.llConsult = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlConsultClicked();
      }
    });
    target.tablayoyt = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tablayoyt, "field 'tablayoyt'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBuyClicked();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvCourseTitle = null;
    target.tvTime = null;
    target.llConsult = null;
    target.tablayoyt = null;
    target.mViewPager = null;
    target.tvBuyCount = null;
    target.tvBuy = null;
    target.tvPrice = null;
    target.tvEndTime = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;

    this.target = null;
  }
}
