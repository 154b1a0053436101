/*
 * Connects CommentDetailActivity's annotated fields to the views found under source and clears
 * them again on unbind. The constructor looks up each required view, casts it to the field's type
 * and assigns it. For btnLeft, tv_send and ll_top it also attaches a ButterKnife
 * DebouncingOnClickListener that ignores rapid repeat clicks and forwards to target.onViewClicked.
 * R here is the jjh R class, so btnLeft and tvTitle resolve there, while the rest are qualified
 * with the app's R, matching the activity's annotations.
 */
package com.pririren.tianyuweishi.ui.discover.commentdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from each of the three clickable views.
   */
  private View view2131296335;

  private View view2131297088;

  private View view2131296674;

  @UiThread
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if no view with this id exists under
    // source.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fully qualified to the app's R because the imported R is the jjh one.
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.ivHead = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.tvBtnLeft = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.btnEdit = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvEmptyText = null;
    target.layoutEmpty = null;
    target.mList = null;
    target.mSmartRefreshLayout = null;
    target.etComment = null;
    target.tvSend = null;
    target.ll_top = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // onViewClicked.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;

    this.target = null;
  }
}
