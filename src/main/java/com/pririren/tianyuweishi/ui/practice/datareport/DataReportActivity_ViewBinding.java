/*
 * Connects DataReportActivity's annotated fields to views found under a root view, wires the
 * btnLeft click, and later undoes both. The constructor looks up each id and casts it to the
 * field's type. It then installs a debouncing listener on btnLeft that calls onBtnLeftClicked.
 * unbind nulls every field, detaches that listener and clears target, so it can run only once per
 * binding.
 */
package com.pririren.tianyuweishi.ui.practice.datareport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class DataReportActivity_ViewBinding<T extends DataReportActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the btnLeft view after construction so unbind can remove its click listener. The other
   * views get no such handle because none of them has a listener.
   */
  private View view2131296335;

  @UiThread
  public DataReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description in its message, so a
    // layout without btnLeft cannot bind silently.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    // Reuses the view just found, casting it to ImageView, instead of looking it up a second time.
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    // btnLeft and tvTitle use ids from the jjh R class, while the remaining views use the app's
    // own R class. This matches the ids named in the activity's annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNetScore1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_netScore1, "field 'tvNetScore1'", TextView.class);
    target.tvRange1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_range1, "field 'tvRange1'", TextView.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_test_count, "field 'tvTestCount'", TextView.class);
    target.tvConfirmRate = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_confirm_rate, "field 'tvConfirmRate'", TextView.class);
    target.tvNetScore = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_netScore, "field 'tvNetScore'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.tvPracticeCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_practice_count, "field 'tvPracticeCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wv_chart = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.wv_chart, "field 'wv_chart'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. A second call throws here before it can dereference
    // the cleared view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvScore = null;
    target.tvNetScore1 = null;
    target.tvRange1 = null;
    target.tvTestCount = null;
    target.tvConfirmRate = null;
    target.tvNetScore = null;
    target.tvRange = null;
    target.tvDayCount = null;
    target.tvTimeCount = null;
    target.tvPracticeCount = null;
    target.tvTime = null;
    target.wv_chart = null;

    // Removing the listener drops the anonymous handler's reference to the activity through
    // target.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
