/*
 * Connects ChangePhone2Activity's @BindView fields and @OnClick methods to the views found in a
 * source view, and undoes that on unbind. The constructor looks up each view by id and stores it
 * in the target's field. For btnLeft and tv_save it also keeps the view in a private field and
 * attaches a click listener that calls the target's handler. unbind reverses all of this, so it
 * must follow the constructor and run only once.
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

public class ChangePhone2Activity_ViewBinding<T extends ChangePhone2Activity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from btnLeft.
     */
    private View view2131296335;

    /**
     * Holds tv_save for the same reason, so its listener can be removed in unbind.
     */
    private View view2131297086;

    @UiThread
    public ChangePhone2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this description if the id is absent
        // from source, so a layout without btnLeft cannot bind.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        view2131296335 = view;
        // DebouncingOnClickListener drops clicks that arrive in a burst, so a double tap does not
        // call onBtnLeftClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLeftClicked();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; a view of another
        // class under this id makes binding fail.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
        target.tvSave = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSaveClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.etPhone = null;
        target.tvSave = null;

        // Removing the listeners cuts the link from these views back to the activity through the
        // anonymous listener objects.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;

        this.target = null;
    }
}
