/*
 * Stand-in for NineGridView (com.lzy.ninegrid): only the members the app calls, written from its callers.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of the grid: the url shown in the cell and the url of the full-size picture. */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
