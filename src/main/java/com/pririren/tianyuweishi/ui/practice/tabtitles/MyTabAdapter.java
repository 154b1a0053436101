/*
 * Backs one grid of the tab editor with a list the caller owns, so changes made through this
 * adapter and through the list itself touch the same data. Only remove and OtherAdapter.addItem
 * call notifyDataSetChanged; any other change to the list needs the caller to notify. isVisible
 * blanks only the current last position and stays in effect until setVisible(true) is called.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririren.tianyuweishi.R;

import java.util.List;

/**
 * Grid adapter for the user's own entries in TabChoseActivity. Each cell shows the entry's name in
 * text_item. channelList is the list the adapter shows, the caller's own list object.
 * setVisible(false) leaves the last cell blank, for an entry that was just appended and is still
 * being moved in; the grids are rebuilt with fresh adapters once the server answers.
 */
public class MyTabAdapter extends BaseAdapter {

    private final Context context;
    List<ItemEntity> channelList;
    /**
     * true for the user's own grid, which shows its names in the highlight colour.
     */
    private final boolean isMine;
    private boolean isVisible = true;

    public MyTabAdapter(Context context, List<ItemEntity> channelList, boolean isMine) {
        this.context = context;
        this.channelList = channelList;
        this.isMine = isMine;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of a crash, but getItem, getView and remove
        // still assume the list is non-null.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ItemEntity getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tabtitle_chose_item, parent, false);
        }
        TextView textItem = convertView.findViewById(R.id.text_item);
        // Colour and text are set on every bind because convertView may be a recycled cell that
        // still shows another entry's text and colour.
        textItem.setTextColor(ContextCompat.getColor(context, isMine ? R.color.color_select : R.color.color_333333));
        // The check uses the current size. With 5 entries only position 4 is blanked; after a
        // remove, the blank moves to the new last cell while isVisible is still false.
        if (!isVisible && position == channelList.size() - 1) {
            textItem.setText("");
        } else {
            textItem.setText(getItem(position).getName());
        }
        return convertView;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void remove(int position) {
        channelList.remove(position);
        notifyDataSetChanged();
    }
}
