/*
 * Connects AnalysisActivity's fields to the views of its content, attaches the click handlers, and
 * detaches everything again in unbind. Each clickable view is looked up once, cast into the
 * activity's field, remembered in a private field and given a DebouncingOnClickListener. Views
 * without handlers are only looked up and cast. All lookups are required, so a missing id throws
 * during construction. unbind may run only once: it nulls the activity's fields, removes the seven
 * listeners and then clears target.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Binds AnalysisActivity's toolbar, pager and drawer, and routes the toolbar clicks to
 * onViewClicked(View), the collect box to onViewClicked() and the drawer links to
 * onRightViewClicked. unbind undoes all of it.
 */
public class AnalysisActivity_ViewBinding<T extends AnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * One such field per clickable view, holding it so that unbind can still remove its listener
   * after the activity's field is nulled.
   */
  private View ivBackView;

  private View ivCardView;

  private View ivMoreView;

  private View chkCellectView;

  private View tvBackHomeView;

  private View tvNextTestView;

  private View ivOpenCloseView;

  @UiThread
  public AnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because it is used twice: once cast into ivBack and once given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onViewClicked(View) learns whether ivBack,
        // ivCard, ivMore or iv_open_close fired.
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_cellect, "field 'chkCellect' and method 'onViewClicked'");
    target.chkCellect = Utils.castView(view, R.id.chk_cellect, "field 'chkCellect'", CheckBox.class);
    chkCellectView = view;
    // Unlike the toolbar icons, the collect box calls the no-argument onViewClicked(). The two
    // overloads are separate methods, so moving this view to the other one changes which code
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both drawer links share onRightViewClicked and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_backHome, "field 'tvBackHome' and method 'onRightViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_backHome, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextTest, "field 'tvNextTest' and method 'onRightViewClicked'");
    target.tvNextTest = Utils.castView(view, R.id.tv_nextTest, "field 'tvNextTest'", TextView.class);
    tvNextTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightViewClicked(p0);
      }
    });
    // Bound without listeners, so these two only need to exist in the layout with the right types.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open_close, "field 'iv_open_close' and method 'onViewClicked'");
    target.iv_open_close = Utils.castView(view, R.id.iv_open_close, "field 'iv_open_close'", ImageView.class);
    ivOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.mViewPager = null;
    target.ivCard = null;
    target.ivMore = null;
    target.chkCellect = null;
    target.tvBackHome = null;
    target.tvNextTest = null;
    target.mDrawerLayout = null;
    target.contentFrame = null;
    target.iv_open_close = null;
    target.right_layout = null;

    // The private view fields still reach the views after the activity's fields were nulled above.
    // Each listener is removed before its reference is dropped, releasing the handlers that hold
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    chkCellectView.setOnClickListener(null);
    chkCellectView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    tvNextTestView.setOnClickListener(null);
    tvNextTestView = null;
    ivOpenCloseView.setOnClickListener(null);
    ivOpenCloseView = null;

    // Cleared last, so the already-cleared check at the top is what stops a second unbind.
    this.target = null;
  }
}
