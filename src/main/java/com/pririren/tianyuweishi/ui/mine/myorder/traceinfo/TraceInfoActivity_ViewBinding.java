/*
 * Connects a TraceInfoActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it in the activity and wires the back button to
 * onViewClicked. unbind reverses all of this: it clears every field, removes the click listener
 * and drops the target, so it can succeed only once. Ids come from two R classes, and each named
 * id must exist in the layout or findRequiredView throws.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.traceinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririren.tianyuweishi.jjh.R;

public class TraceInfoActivity_ViewBinding<T extends TraceInfoActivity> implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Keeps the back-button view so that unbind can remove its listener.
     */
    private View view2131296335;

    @UiThread
    public TraceInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this view. The description names the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        view2131296335 = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
        // onViewClicked on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The imported R is the jjh one, so app ids are written with the full
        // com.pririren.tianyuweishi.R name.
        target.tvBtnLeft = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_btnLeft, "field 'tvBtnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.tvTraceComName = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_traceComName, "field 'tvTraceComName'", TextView.class);
        target.tvTraceNo = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_traceNo, "field 'tvTraceNo'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.mList, "field 'mList'", RecyclerView.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, com.pririren.tianyuweishi.R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLeft = null;
        target.tvBtnLeft = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.btnEdit = null;
        target.tvTraceComName = null;
        target.tvTraceNo = null;
        target.mList = null;
        target.tvEmptyText = null;
        target.layoutEmpty = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;

        // Marks the bindings as cleared for the check above.
        this.target = null;
    }
}
