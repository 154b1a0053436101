/*
 * Connects a DiscoverDetailActivity to its inflated layout. The constructor looks up sixteen views
 * by id, casts each to its field type and stores it on the activity. It hooks four of them (back,
 * search, send, praise) to the single onViewClicked(View). unbind() then nulls every field,
 * detaches the four listeners and drops the target, in that order, so neither the activity nor the
 * listeners keep the views alive. A binding is built once per target and may be unbound once.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DiscoverDetailActivity's views and its four click targets (btnLeft, iv_search, tv_send, iv_praise),
 * and clears them in unbind. Unqualified R ids here resolve to the imported jjh R class.
 */
public class DiscoverDetailActivity_ViewBinding<T extends DiscoverDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind() can remove their listeners.
   */
  private View btnLeftView;
  private View ivSearchView;
  private View tvSendView;
  private View ivPraiseView;

  @UiThread
  public DiscoverDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, stored for
    // unbind() and given its listener.
    View view;
    // Looked up through the imported jjh R class, as is tvTitle; every other id below names the
    // app's own R, so the layout must carry ids from both classes.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // All four listeners call the same method with the tapped view, so the activity tells them
    // apart by the view's id; the debouncing base drops a repeat tap that arrives before its
    // posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fully qualified so tv_btnLeft comes from the app's R rather than the imported one.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvArticle = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.wv_article, "field 'wvArticle'", WebView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // btnEdit is bound with no listener, unlike the four click targets.
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.iv_praise, "field 'iv_praise' and method 'onViewClicked'");
    target.iv_praise = Utils.castView(view, com.pririren.tianyuweishi.R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are bound as plain fields, with no listener.
    target.tv_praise = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_praise, "field 'tv_praise'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_browse = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_browse, "field 'tv_browse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind(), which would otherwise fail on the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the activity keeps no view references after unbind.
    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.wvArticle = null;
    target.et_comment = null;
    target.tvSend = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mList = null;
    target.mSmartRefreshLayout = null;
    target.btnEdit = null;
    target.iv_praise = null;
    target.tv_praise = null;
    target.tv_commit = null;
    target.tv_browse = null;

    // Each anonymous listener captured the final target, so clearing the listener also breaks the
    // view-to-activity reference.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;

    // Dropping target last is what makes the guard above reject a second call.
    this.target = null;
  }
}
