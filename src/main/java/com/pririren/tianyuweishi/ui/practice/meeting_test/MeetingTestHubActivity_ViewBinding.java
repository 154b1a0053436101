/*
 * Connects the activity's annotated fields to views in the layout and routes clicks on the back
 * button and the collect checkbox to its handler methods. The constructor looks up each required
 * view in source and keeps the two clickable ones, so unbind can later detach their listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;

public class MeetingTestHubActivity_ViewBinding<T extends MeetingTestHubActivity> implements Unbinder {
    protected T target;

    private View view2131296335;

    private View view2131296374;

    @UiThread
    public MeetingTestHubActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for both clickable views, so each one can be cast into its field and also given a
        // listener.
        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, com.pririren.tianyuweishi.jjh.R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        view2131296335 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.jjh.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chk_cellect, "field 'chkCellect' and method 'onChkViewClicked'");
        target.chkCellect = Utils.castView(view, R.id.chk_cellect, "field 'chkCellect'", CheckBox.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChkViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mViewPager = null;
        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.chkCellect = null;

        // Detaching the listeners stops them from calling back into a target that is no longer
        // bound.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;

        this.target = null;
    }
}
