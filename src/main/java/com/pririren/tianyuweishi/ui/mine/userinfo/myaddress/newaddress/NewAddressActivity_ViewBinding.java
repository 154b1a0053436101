/*
 * Connects the activity's annotated fields to the views in its layout and routes clicks on five of
 * them to its handler methods. The constructor looks each view up in source by id, casts it to the
 * field's type and assigns it into target. For the five clickable views it also keeps the view in
 * a field of its own and attaches a debouncing listener. unbind reverses this by clearing every
 * target field and detaching each stored listener, and it may run only once.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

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

public class NewAddressActivity_ViewBinding<T extends NewAddressActivity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Back button view, kept so unbind can remove its listener.
     */
    private View view2131296335;

    /**
     * Save view, kept so unbind can remove its listener.
     */
    private View view2131297086;

    /**
     * Province view, kept so unbind can remove its listener.
     */
    private View view2131297076;

    /**
     * City view, kept so unbind can remove its listener.
     */
    private View view2131296991;

    /**
     * District view, kept so unbind can remove its listener.
     */
    private View view2131297009;

    @UiThread
    public NewAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is absent, so a layout
        // missing one of these views fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        view2131296335 = view;
        // DebouncingOnClickListener briefly ignores repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLeftClicked();
            }
        });
        // btnLeft and tvTitle resolve through the jjh R class imported here and the rest through
        // the app's own R, matching the ids in the activity's annotations.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft,
                "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search,
                "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit,
                "field 'btnEdit'", Button.class);
        target.etName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_name,
                "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_phone,
                "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.et_address,
                "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_save,
                "field 'tvSave' and method 'onTvSaveClicked'");
        target.tvSave = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_save, "field 'tvSave'",
                TextView.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_province,
                "field 'tvProvince' and method 'onTvProvinceClicked'");
        target.tvProvince = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_province,
                "field 'tvProvince'", TextView.class);
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvProvinceClicked();
            }
        });
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_city,
                "field 'tvCity' and method 'onTvCityClicked'");
        target.tvCity = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_city, "field 'tvCity'",
                TextView.class);
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCityClicked();
            }
        });
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.tv_district,
                "field 'tvDistrict' and method 'onTvDistrictClicked'");
        target.tvDistrict = Utils.castView(view, com.pririren.tianyuweishi.R.id.tv_district,
                "field 'tvDistrict'", TextView.class);
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDistrictClicked();
            }
        });
    }

    /**
     * Drops the references to the views so the activity no longer holds them; throws if the
     * bindings were already cleared.
     */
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
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.tvSave = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvDistrict = null;

        // Listeners are removed from the stored views so they no longer reference target after
        // unbinding.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;

        // Nulling target last marks this binding as used, so a repeat call hits the check above.
        this.target = null;
    }
}
