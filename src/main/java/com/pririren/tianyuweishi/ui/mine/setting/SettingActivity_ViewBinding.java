/*
 * Connects a SettingActivity to its inflated layout. Each id is looked up in source, cast, and
 * stored in the matching activity field. The back arrow and the four setting rows each get a click
 * listener that calls the handler named in its lookup description. unbind nulls every field,
 * detaches all five listeners, and drops the target, so only one unbind can succeed.
 */
package com.pririren.tianyuweishi.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * The five clickable views are held here so unbind can still reach them after the activity's
     * fields are nulled.
     */
    private View btnLeftView;
    private View llLiveNotifyView;
    private View llClearCacheView;
    private View llFeedBackView;
    private View llAboutView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id makes this lookup throw, and the string names both the field and the method
        // in that error.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        btnLeftView = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not run finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLeftClicked();
            }
        });
        // Views with no click handler are only looked up, cast, and assigned, with no reference
        // kept here.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.chkSwitcher = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.chk_switcher, "field 'chkSwitcher'", CheckBox.class);
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_liveNotify, "field 'llLiveNotify' and method 'onLlLiveNotifyClicked'");
        target.llLiveNotify = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_liveNotify, "field 'llLiveNotify'", LinearLayout.class);
        llLiveNotifyView = view;
        // Debouncing here matters because every call flips the check box and sends a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlLiveNotifyClicked();
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_cache, "field 'tvCache'", TextView.class);
        // The clear-cache row opens the confirmation dialog, and debouncing keeps a fast double
        // tap from opening two dialogs.
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_clearCache, "field 'llClearCache' and method 'onLlClearCacheClicked'");
        target.llClearCache = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_clearCache, "field 'llClearCache'", LinearLayout.class);
        llClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlClearCacheClicked();
            }
        });
        // The feedback and about rows only start other screens through gotoActivity.
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_feedBack, "field 'llFeedBack' and method 'onLlFeedBackClicked'");
        target.llFeedBack = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_feedBack, "field 'llFeedBack'", LinearLayout.class);
        llFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlFeedBackClicked();
            }
        });
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_about, "field 'llAbout' and method 'onLlAboutClicked'");
        target.llAbout = Utils.castView(view, com.pririren.tianyuweishi.R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlAboutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws instead of
        // running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.chkSwitcher = null;
        target.llLiveNotify = null;
        target.tvCache = null;
        target.llClearCache = null;
        target.llFeedBack = null;
        target.llAbout = null;

        // Listeners are detached from the stored views because the activity's fields are already
        // null at this point.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        llLiveNotifyView.setOnClickListener(null);
        llLiveNotifyView = null;
        llClearCacheView.setOnClickListener(null);
        llClearCacheView = null;
        llFeedBackView.setOnClickListener(null);
        llFeedBackView = null;
        llAboutView.setOnClickListener(null);
        llAboutView = null;

        this.target = null;
    }
}
