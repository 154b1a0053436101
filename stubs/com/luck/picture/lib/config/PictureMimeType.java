/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members the app calls, written from its callers.
 * The device's own picker (ACTION_GET_CONTENT) does the choosing.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** imageFormat value for PNG output. */
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    /** openGallery value: pictures only. */
    public static int ofImage() {
        return 1;
    }
}
