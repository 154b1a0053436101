/*
 * Holds a single path string per banner, and that string is null until it is set.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

/**
 * One banner image of the subject page, from getBannerList (getList), cached as JSON.
 */
public class BannerModel {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
