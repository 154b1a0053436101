/*
 * Holds the counters of one article or post as a single reply returns them, filled through the
 * no-argument constructor and setters.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

/**
 * The counters of an article or post (Find/getInfoMessage): comments, likes, views, and
 * whether this user liked it.
 */
public class MessageInfoBean {
    private String comment_count;
    /**
     * Of the counters, only this like count is an int; comment_count and browse_volume are
     * Strings, so arithmetic on them needs parsing.
     */
    private int click_count;
    private String browse_volume;
    private int is_dz;

    public MessageInfoBean() {
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public String getBrowse_volume() {
        return browse_volume;
    }

    public void setBrowse_volume(String browse_volume) {
        this.browse_volume = browse_volume;
    }

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }
}
