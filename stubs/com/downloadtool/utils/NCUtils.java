/*
 * Stand-in for the splash switch SDK (com.downloadtool): only the members the app calls, written from its callers.
 * The SDK is an outside service; this is a plain stand-in for it.
 */
package com.downloadtool.utils;

import android.app.Activity;

import com.downloadtool.SplashLietener;

public final class NCUtils {

    private NCUtils() {
    }

    /** No switch applies, so the app's own splash goes on at once. */
    public static void splashAction(Activity activity, SplashLietener listener) {
        listener.startMySplash();
    }
}
