/*
 * Connects a VideoLiveActivity to its inflated layout. The constructor looks up four views by id,
 * stores them in the activity's fields and routes back-arrow taps to onViewClicked(). unbind()
 * reverses all of it. One binding serves one target and can be unbound once.
 */
package com.pririren.tianyuweishi.ui.course.videolive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Binds the live room's views and the back click, and clears them in unbind. ButterKnife also uses
 * it for the rooms built on VideoLiveActivity, since they add no bindings of their own.
 */
public class VideoLiveActivity_ViewBinding<T extends VideoLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener.
   */
  private View ivBackView;

  @UiThread
  public VideoLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the layout lacks iv_back; castView below
    // throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before its posted re-enable runs, so
    // a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.localVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'localVideoViewContainer'", FrameLayout.class);
    target.rvListUsers = Utils.findRequiredViewAsType(source, R.id.rv_list_users, "field 'rvListUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of reaching the already nulled ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.container = null;
    target.localVideoViewContainer = null;
    target.rvListUsers = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
