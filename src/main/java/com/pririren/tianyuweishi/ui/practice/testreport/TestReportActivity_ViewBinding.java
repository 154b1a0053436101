/*
 * Connects TestReportActivity's view fields and three click handlers to the views under a layout
 * root. The constructor looks up each required view by id, casts it and stores it in target. For
 * btnLeft, tv_fault_test and tv_all_test it also keeps the view and installs a debouncing click
 * listener that calls the matching activity method. unbind reverses all of this and may succeed
 * only once.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class TestReportActivity_ViewBinding<T extends TestReportActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its guard against a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131296335;

  private View view2131297016;

  private View view2131296974;

  @UiThread
  public TestReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so every
    // listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    // Debouncing drops a click that arrives right after another, so quick double taps do not call
    // the handler twice.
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
    target.tvName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.rvKnowledgeList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.rv_KnowledgeList, "field 'rvKnowledgeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_fault_test, "field 'tvFaultTest' and method 'onTvFaultTestClicked'");
    target.tvFaultTest = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_fault_test, "field 'tvFaultTest'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFaultTestClicked();
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_all_test, "field 'tvAllTest' and method 'onTvAllTestClicked'");
    target.tvAllTest = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_all_test, "field 'tvAllTest'", TextView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAllTestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views.
    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.tvName = null;
    target.tvCount = null;
    target.mList = null;
    target.rvKnowledgeList = null;
    target.tvFaultTest = null;
    target.tvAllTest = null;

    // Listeners are removed before the stored views are released, so a detached view can no longer
    // call back into the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;

    this.target = null;
  }
}
