package com.pririren.tianyuweishi.ui.mine.about;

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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    /**
     * This becomes null after unbind, so a second unbind call sees null and throws.
     */
    protected T target;

    private View btnLeftView;
    private View tvBanquanView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // The description names both the field and the handler method, so a missing view produces
        // an error that points to both.
        View view1 = Utils.findRequiredView(view, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view1, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        btnLeftView=view1;
        // The debouncing listener drops a click that arrives while another is still being
        // dispatched. This keeps a double tap from calling finish twice or opening the web page
        // twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBtnLeft = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.tvTel = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvWeibo = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.tv_wechat, "field 'tvWechat'", TextView.class);

        View view2 = Utils.findRequiredView(view, com.pririren.tianyuweishi.R.id.tv_banquan, "field 'tvBanquan' and method 'onViewClicked'");
        target.tvBanquan = Utils.castView(view2, com.pririren.tianyuweishi.R.id.tv_banquan, "field 'tvBanquan'", TextView.class);
        tvBanquanView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_appname = Utils.findRequiredViewAsType(view, com.pririren.tianyuweishi.R.id.tv_appname, "field 'tv_appname'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local so the already-cleared check and the clearing below work
        // on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.tvTel = null;
        target.tvWeibo = null;
        target.tvWechat = null;
        target.tvBanquan = null;
        target.tv_appname = null;

        // Removing the listeners stops the anonymous classes, which hold target, from keeping the
        // activity reachable through these views.
        btnLeftView.setOnClickListener(null);
        btnLeftView=null;
        tvBanquanView.setOnClickListener(null);
        tvBanquanView=null;
        this.target = null;
    }
}
