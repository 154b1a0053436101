/*
 * Connects a DiscoverFragment to its inflated layout. Each required view is looked up by id and
 * cast to its field type, and unbind() nulls the same fields so the fragment stops holding the
 * views. No listeners are bound.
 */
package com.pririren.tianyuweishi.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the four bound view fields from the inflated root, and clears them on unbind.
 */
public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoverFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException naming the field, so a
        // layout change shows up on the first inflation.
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvEmptyText = null;
        target.layoutEmpty = null;
        target.mList = null;
        target.mSmartRefreshLayout = null;

        this.target = null;
    }
}
