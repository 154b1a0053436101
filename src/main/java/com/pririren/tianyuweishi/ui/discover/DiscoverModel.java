/*
 * Holds one discover article as read from the reply, with a no-argument constructor and plain
 * setters for filling it field by field.
 */
package com.pririren.tianyuweishi.ui.discover;

/**
 * One article of the discover feed (Article/getDiscoverList); cover_id is the cover image URL.
 */
public class DiscoverModel {
    private String id;
    private String name;
    /**
     * Kept as a String as the reply gives it, so any arithmetic on it needs parsing first.
     */
    private String click_count;
    private String cover_id;

    public DiscoverModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }
}
