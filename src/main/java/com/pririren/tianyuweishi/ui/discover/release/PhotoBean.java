/*
 * Holds one tile of the image grid and tells a picked photo from the add tile by src.
 */
package com.pririren.tianyuweishi.ui.discover.release;

/**
 * One tile of the post's image grid: a picked photo (src 0, path set) or the add tile (src is its
 * drawable id).
 */
public class PhotoBean {
    /**
     * An int drawable id; a bean that is never given one stays 0 and so reads as a photo tile.
     */
    private int src;
    private String path;

    public PhotoBean() {
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
