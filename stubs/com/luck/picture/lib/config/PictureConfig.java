/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members the app calls, written from its callers.
 * The device's own picker (ACTION_GET_CONTENT) does the choosing.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: several pictures may be chosen. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
