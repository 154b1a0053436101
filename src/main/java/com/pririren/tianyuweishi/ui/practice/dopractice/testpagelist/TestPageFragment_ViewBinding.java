/*
 * Finds each required view of a test-page fragment by id in the given root view and stores it in
 * the matching fragment field, then wires click handlers on the image and on tv_jiexi. All lookups
 * happen in the constructor, so a missing id or a view of the wrong class fails right when binding
 * starts. unbind reverses this by clearing the same fields, detaching both listeners and dropping
 * the target, and it may run only once per binding.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

/**
 * Holds the fragment only until unbind, which sets target back to null to mark the binding as
 * cleared.
 */
public class TestPageFragment_ViewBinding<T extends TestPageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view later.
   */
  private View ivImgView;

  private View tvJiexiView;

  @UiThread
  public TestPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // Looked up as a plain View first because this one view is both stored in a field and given a
    // listener; the quoted text names both uses in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    // castView fails with that description if the view found under iv_img is not an ImageView.
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per tap burst
    // instead of once per touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", TextView.class);
    target.test_page_last = Utils.findRequiredViewAsType(source, R.id.test_page_last, "field 'test_page_last'", TextView.class);
    target.test_page_next = Utils.findRequiredViewAsType(source, R.id.test_page_next, "field 'test_page_next'", TextView.class);
    target.tv_answerInfo = Utils.findRequiredViewAsType(source, R.id.tv_answerInfo, "field 'tv_answerInfo'", TextView.class);
    target.linear_answer = Utils.findRequiredViewAsType(source, R.id.linear_answer, "field 'linear_answer'", LinearLayout.class);
    target.linear_button = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'linear_button'", LinearLayout.class);
    target.linear_two = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linear_two'", LinearLayout.class);
    // Same pattern as iv_img: one lookup serves the tv_jiexi field and the onJeixi click handler.
    view = Utils.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi' and method 'onJeixi'");
    target.tv_jiexi = Utils.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
    tvJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJeixi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.rvAnswers = null;
    target.tvName = null;
    target.tvProgress = null;
    target.ivImg = null;
    target.linear = null;
    target.tv_analysis = null;
    target.test_page_last = null;
    target.test_page_next = null;
    target.tv_answerInfo = null;
    target.linear_answer = null;
    target.linear_button = null;
    target.linear_two = null;
    target.tv_jiexi = null;

    // The anonymous listeners capture the fragment, so they are detached before the view
    // references are dropped.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvJiexiView.setOnClickListener(null);
    tvJiexiView = null;

    this.target = null;
  }
}
