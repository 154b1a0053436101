/*
 * Holds one dried-goods post as listed: title, introduction, picture, a top flag, the view,
 * comment and like counters, and this user's like state. It is filled through the no-argument
 * constructor and setters, and no field is checked.
 */
package com.pririren.tianyuweishi.ui.discover.dried;

/**
 * One dried-goods post (Find/getGhList); click_count is the like count and is_dz 1 means
 * liked by this user.
 */
public class DriedBean {
    private String id;
    private String title;
    private String introduction;
    private String picture;
    /**
     * The top flag is an int, as in ExamBean.
     */
    private int is_top;
    /**
     * These two counters are Strings, unlike the like count.
     */
    private String browse_volume;
    private String comment_count;
    /**
     * To reflect a like toggle, change click_count and is_dz together: liking a post at 7 with
     * is_dz 0 gives 8 and 1, and unliking reverses it.
     */
    private int click_count;
    private int is_dz;

    public DriedBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getBrowse_volume() {
        return browse_volume;
    }

    public void setBrowse_volume(String browse_volume) {
        this.browse_volume = browse_volume;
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

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }
}
