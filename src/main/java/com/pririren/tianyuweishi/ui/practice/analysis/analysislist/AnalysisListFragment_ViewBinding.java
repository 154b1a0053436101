/*
 * Connects AnalysisListFragment's view fields to the views in its layout and wires the image click
 * to onViewClicked. The constructor looks up each id in the given root view and assigns the
 * matching fragment field. unbind reverses this by nulling the fields, removing the click listener
 * and dropping the target. It may run only once.
 */
package com.pririren.tianyuweishi.ui.practice.analysis.analysislist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

public class AnalysisListFragment_ViewBinding<T extends AnalysisListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the image view.
   */
  private View ivImgView;

  @UiThread
  public AnalysisListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    target.tvAnswerInfo = Utils.findRequiredViewAsType(source, R.id.tv_answerInfo, "field 'tvAnswerInfo'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'tvAnswerTime'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tvRightRate'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // The image view is looked up once, then cast, assigned to the field and given the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvProgress = null;
    target.tvQuestion = null;
    target.rvAnswers = null;
    target.tvAnswerInfo = null;
    target.tvAnswerTime = null;
    target.tvRightRate = null;
    target.tvAnalysis = null;
    target.rvPoints = null;
    target.tvFrom = null;
    target.ivImg = null;

    // Removing the listener drops its reference to the fragment.
    ivImgView.setOnClickListener(null);
    ivImgView = null;

    this.target = null;
  }
}
