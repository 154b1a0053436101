package com.pririren.tianyuweishi.util;

import android.os.Environment;

/**
 * Fixed values shared by several screens.
 */
public class Constants {
    /**
     * Directory on external storage where picked images are compressed to before upload.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/TianYu/image/";
}
