/*
 * ViewHolder that looks up its four child views once, at construction, and exposes them as public
 * fields so an adapter can fill them without calling findViewById again.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririren.tianyuweishi.R;

public class DescHolder extends RecyclerView.ViewHolder {
    public TextView descView;
    public LinearLayout item_content_linear;
    public TextView tv_continue;
    public TextView tv_count;

    public DescHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The description text is bound to the view with id tv_name.
        descView = itemView.findViewById(R.id.tv_name);
        item_content_linear = itemView.findViewById(R.id.item_content_linear);
        tv_continue = itemView.findViewById(R.id.tv_continue);
        tv_count = itemView.findViewById(R.id.tv_count);
    }
}
