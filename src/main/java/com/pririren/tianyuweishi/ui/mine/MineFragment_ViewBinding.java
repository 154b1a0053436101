/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view in source
 * and casts it into the matching fragment field. For each clickable view it also attaches a
 * DebouncingOnClickListener that calls the fragment's handler, and keeps that view in a field
 * here. unbind reverses all of this: it nulls the bound fragment fields, removes all fifteen
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.pririren.tianyuweishi.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by MineFragment, so the constructor can write the fragment's package-visible fields
 * and call its handlers directly.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated call is detected.
   */
  protected T target;

  /**
   * Each view field below keeps one clickable view so that unbind can remove its listener. The
   * constructor fills them in the same order they are declared.
   */
  private View view2131296554;

  private View view2131297047;

  private View view2131297111;

  private View view2131296643;

  private View view2131296651;

  private View view2131296638;

  private View view2131296654;

  private View view2131296657;

  private View view2131296669;

  private View view2131296656;

  private View view2131296658;

  private View view2131296655;

  private View view2131296709;

  private View view2131296660;

  private View view2131296561;

  /**
   * Must run on the UI thread. If any required view is missing, the lookup throws with the quoted
   * field and method description in its message.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A view without a click handler is found and cast in a single call.
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    View view;
    // For a clickable field, the view is found first, then cast into the field, stored for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onLlUserinfoClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    view2131296554 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUserinfoClicked();
      }
    });
    // The name text uses the same handler as the avatar.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onLlUserinfoClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUserinfoClicked();
      }
    });
    // These four views only fill fields; none of them gets a click handler here.
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_classList, "field 'rvClassList'", RecyclerView.class);
    target.tvNoClass = Utils.findRequiredViewAsType(source, R.id.tv_noClass, "field 'tvNoClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all_class, "field 'tvViewAllClass' and method 'onTvViewAllClassClicked'");
    target.tvViewAllClass = Utils.castView(view, R.id.tv_view_all_class, "field 'tvViewAllClass'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvViewAllClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onLlHistoryClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_messages, "field 'llMessages' and method 'onLlMessagesClicked'");
    target.llMessages = Utils.castView(view, R.id.ll_messages, "field 'llMessages'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMessagesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onLlDownloadClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_agreement, "field 'llMyAgreement' and method 'onLlMyAgreementClicked'");
    target.llMyAgreement = Utils.castView(view, R.id.ll_my_agreement, "field 'llMyAgreement'", LinearLayout.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMyAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'onLlMyServiceClicked'");
    target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMyServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onLlSettingClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order' and method 'onLlOrderClicked'");
    target.ll_my_order = Utils.castView(view, R.id.ll_my_order, "field 'll_my_order'", LinearLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlOrderClicked();
      }
    });
    // ll_my_wrong and ll_my_invite both call onViewClicked(View) with p0, the clicked view, and
    // the fragment switches on its id.
    view = Utils.findRequiredView(source, R.id.ll_my_wrong, "field 'llMyWrong' and method 'onViewClicked'");
    target.llMyWrong = Utils.castView(view, R.id.ll_my_wrong, "field 'llMyWrong'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "field 'llMyInvite' and method 'onViewClicked'");
    target.llMyInvite = Utils.castView(view, R.id.ll_my_invite, "field 'llMyInvite'", LinearLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_icon, "field 'mine_vip_icon' and method 'onVip'");
    target.mine_vip_icon = Utils.castView(view, R.id.mine_vip_icon, "field 'mine_vip_icon'", ImageView.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVip();
      }
    });
    // ll_mypublish calls the parameterless onViewClicked overload instead of the View one.
    view = Utils.findRequiredView(source, R.id.ll_mypublish, "field 'll_mypublish' and method 'onViewClicked'");
    target.ll_mypublish = Utils.castView(view, R.id.ll_mypublish, "field 'll_mypublish'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // iv_mine_user_into has no fragment field, only a handler, so it is looked up without a cast
    // and kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_mine_user_into, "method 'onLlUserinfoClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUserinfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so that the null check and the field clearing act on the same
    // reference.
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields leaves the fragment holding no references to the views of the
    // destroyed layout.
    target.ivBgImg = null;
    target.ivHead = null;
    target.tvName = null;
    target.llUserinfo = null;
    target.flBg = null;
    target.rvClassList = null;
    target.tvNoClass = null;
    target.tvViewAllClass = null;
    target.llHistory = null;
    target.llMessages = null;
    target.llDownload = null;
    target.llMyAgreement = null;
    target.llMyService = null;
    target.llSetting = null;
    target.ll_my_order = null;
    target.llMyWrong = null;
    target.llMyInvite = null;
    target.mine_vip_icon = null;
    target.ll_mypublish = null;

    // Each listener is removed before its field is cleared, because once the field is null the
    // view can no longer be reached to detach it.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;

    // Clearing target last marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
