/*
 * Wraps a single RecyclerView item view, binding no data and caching no child views.
 */
package com.pririren.tianyuweishi.ui.course.videolive.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VideoUserStatusHolder extends RecyclerView.ViewHolder{

    public VideoUserStatusHolder(View itemView) {
        super(itemView);
    }
}
