/*
 * Connects ChangePhoneActivity's @BindView fields to views found in a source view. It wires the
 * four clickable views to the single onViewClicked handler and passes the clicked view, so the
 * handler can switch on its id. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind clears every field on the target and in this object, and may run
 * only once per binding.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
    /**
     * The bound activity; it is null after unbind.
     */
    protected T target;

    /**
     * This field and the next three hold btnLeft, tv_getCode, tv_next and tv_call_server in that
     * order, kept only so unbind can remove their click listeners.
     */
    private View view2131296335;

    private View view2131297024;

    private View view2131297056;

    private View view2131296989;

    @UiThread
    public ChangePhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing btnLeft fails here with an error that quotes this description.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        view2131296335 = view;
        // Debounced so a burst of taps gives one call; p0 is the clicked view, which onViewClicked
        // uses to pick its case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in one call and are not
        // stored in this object.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_code, "field 'etCode'", EditText.class);
        // The code button gets the same debounced listener, so a burst of taps sends one SMS
        // request.
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        view2131297024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_next and tv_call_server follow the same pattern, and all four listeners call the same
        // method.
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_call_server, "field 'tvCallServer' and method 'onViewClicked'");
        target.tvCallServer = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_call_server, "field 'tvCallServer'", TextView.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields leaves the activity holding no view references after unbind.
        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvNext = null;
        target.tvCallServer = null;

        // Listeners are removed before the fields are nulled, because these fields are this
        // object's only handles to those views.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131297056.setOnClickListener(null);
        view2131297056 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;

        // Cleared last; this null value is what the guard above checks.
        this.target = null;
    }
}
