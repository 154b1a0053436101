/*
 * Wires a PracticeListFragment to its layout: the constructor finds each required view by id in
 * source, casts it and stores it in the matching fragment field. The four tile layouts also get
 * debouncing click listeners that call the fragment's tile handlers, and those views are kept here
 * so unbind can detach the listeners. unbind clears every field it set, removes the listeners and
 * forgets the target, after which any further call throws.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lnkj.lnlibrary.widget.banner.CustomBanner;

public class PracticeListFragment_ViewBinding<T extends PracticeListFragment> implements Unbinder {
  /**
   * Cleared to null in unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this tile.
   */
  private View llKslxView;

  private View llLnztView;

  private View llMnksView;

  private View llYhbgView;

  @UiThread
  public PracticeListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is not in the layout, so
    // every id bound here must exist.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_kslx, "field 'llKslx' and method 'onLlKslxClicked'");
    target.llKslx = Utils.castView(view, R.id.ll_kslx, "field 'llKslx'", LinearLayout.class);
    llKslxView = view;
    // The debouncing listener ignores taps that come right after one it has just passed on, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlKslxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lnzt, "field 'llLnzt' and method 'onLlLnztClicked'");
    target.llLnzt = Utils.castView(view, R.id.ll_lnzt, "field 'llLnzt'", LinearLayout.class);
    llLnztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlLnztClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mnks, "field 'llMnks' and method 'onLlMnksClicked'");
    target.llMnks = Utils.castView(view, R.id.ll_mnks, "field 'llMnks'", LinearLayout.class);
    llMnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMnksClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhbg, "field 'llYhbg' and method 'onLlYhbgClicked'");
    target.llYhbg = Utils.castView(view, R.id.ll_yhbg, "field 'llYhbg'", LinearLayout.class);
    llYhbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlYhbgClicked();
      }
    });
    // These views get no listeners here; the fragment sets up views such as rvList and
    // mSmartRefreshLayout itself.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.llKslx = null;
    target.llLnzt = null;
    target.llMnks = null;
    target.llYhbg = null;
    target.rvList = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mSmartRefreshLayout = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;

    // Listeners are removed before the views are dropped, so the tiles no longer call into the
    // fragment.
    llKslxView.setOnClickListener(null);
    llKslxView = null;
    llLnztView.setOnClickListener(null);
    llLnztView = null;
    llMnksView.setOnClickListener(null);
    llMnksView = null;
    llYhbgView.setOnClickListener(null);
    llYhbgView = null;

    // Nulling target last is what makes the check at the top reject a later call.
    this.target = null;
  }
}
