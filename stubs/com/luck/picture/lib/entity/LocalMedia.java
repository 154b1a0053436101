/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members the app calls, written from its callers.
 * The device's own picker (ACTION_GET_CONTENT) does the choosing.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One chosen picture: its file path and, when a compressed copy was made, that copy's path. */
public class LocalMedia implements Serializable {

    private String path;
    /**
     * Unlike the library, nothing sets these, so isCompressed stays false and getCompressPath
     * null.
     */
    private String compressPath;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
