/*
 * Butter Knife binding for MyInviteActivity. The constructor assigns eleven view fields and
 * attaches a debounced click listener on btnLeft that calls onViewClicked. unbind clears each
 * field, removes that listener and drops the target. The unprefixed R here is the jjh one, so
 * every id from the app's own R is written with its full name.
 */
package com.pririren.tianyuweishi.ui.mine.myinvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInviteActivity_ViewBinding<T extends MyInviteActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View btnLeftView;

    @UiThread
    public MyInviteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        btnLeftView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
        // quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.ivHead = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvInvitetext = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_invitetext, "field 'tvInvitetext'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_QrCode, "field 'ivQrCode'", ImageView.class);
        target.tvAaa = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_aaa, "field 'tvAaa'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.ivHead = null;
        target.tvPhone = null;
        target.tvInvitetext = null;
        target.tvInviteCode = null;
        target.ivQrCode = null;
        target.tvAaa = null;

        // Removing the listener drops its reference to the activity held by this anonymous class.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;

        this.target = null;
    }
}
