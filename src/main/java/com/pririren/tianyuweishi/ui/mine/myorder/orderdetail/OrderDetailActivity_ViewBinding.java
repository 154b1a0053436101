/*
 * Links OrderDetailActivity's view fields and its two click methods to the views found under a
 * source view. The constructor looks up each id, casts the view to the field's declared type and
 * assigns it on the target. The back arrow and the course row also get listeners that call
 * onViewClicked and onCorseViewClicked. unbind undoes this: it nulls every field, detaches those
 * two listeners and clears target, so the bindings last from construction until the single unbind
 * call.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is caught.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from these two views after the target's
     * fields have been nulled.
     */
    private View btnLeftView;
    private View llCourseView;

    /**
     * Marked to run on the UI thread; source is the view tree whose ids are searched.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id, using the description
        // string in the error; the same view is then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        btnLeftView = view;
        // DebouncingOnClickListener ignores further taps until a runnable it posts to the view
        // re-enables clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType looks up and casts in one step; a missing view, or one of another
        // class, throws instead of leaving the field null.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivHead1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head1, "field 'ivHead1'", RoundedImageView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.llTeacher1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_teacher1, "field 'llTeacher1'", LinearLayout.class);
        target.ivHead2 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head2, "field 'ivHead2'", RoundedImageView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.llTeacher2 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_teacher2, "field 'llTeacher2'", LinearLayout.class);
        target.ivHead3 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_head3, "field 'ivHead3'", RoundedImageView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.llTeacher3 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.ll_teacher3, "field 'llTeacher3'", LinearLayout.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvRealPay1 = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_real_pay1, "field 'tvRealPay1'", TextView.class);
        // ll_course is declared as a plain View, so it is stored without a cast.
        view = Utils.findRequiredView(source, com.pririren.tianyuweishi.R.id.ll_course, "field 'll_course' and method 'onCorseViewClicked'");
        target.ll_course = view;
        llCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCorseViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.tvOrderNumber = null;
        target.tvPrice = null;
        target.tvCondition = null;
        target.tv_name = null;
        target.tvTime = null;
        target.ivHead1 = null;
        target.tvName1 = null;
        target.llTeacher1 = null;
        target.ivHead2 = null;
        target.tvName2 = null;
        target.llTeacher2 = null;
        target.ivHead3 = null;
        target.tvName3 = null;
        target.llTeacher3 = null;
        target.tvRealPay = null;
        target.tvTotalPrice = null;
        target.tvDiscountPrice = null;
        target.tvRealPay1 = null;
        target.ll_course = null;

        // Removing the listeners stops later taps from calling into an activity whose fields are
        // now null.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        llCourseView.setOnClickListener(null);
        llCourseView = null;

        this.target = null;
    }
}
