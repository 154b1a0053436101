/*
 * Adds addItem as the counterpart of MyTabAdapter.remove. It appends to the shared list and
 * refreshes the grid, so an entry that is moved back always lands last in its section.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

import android.content.Context;

import java.util.List;

/**
 * Grid adapter for one of the four sections in TabChoseActivity. It works like MyTabAdapter and can
 * also take an entry back from the user's grid.
 */
public class OtherAdapter extends MyTabAdapter {

    public OtherAdapter(Context context, List<ItemEntity> channelList, boolean isMine) {
        super(context, channelList, isMine);
    }

    public void addItem(ItemEntity entity) {
        channelList.add(entity);
        notifyDataSetChanged();
    }
}
