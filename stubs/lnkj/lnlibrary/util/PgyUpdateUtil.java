/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Plain stand-in for an outside app-update service: checkUpdate() asks no server and finds no update.
 */
package lnkj.lnlibrary.util;

import android.util.Log;

public class PgyUpdateUtil {
    public static void checkUpdate() {
        Log.d("PgyUpdateUtil", "update check: no update (stand-in)");
    }
}
