/*
 * Hides the status bar of the given activity and lets its content draw over that area.
 */
package com.pririren.tianyuweishi;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts a screen in full-screen mode: the status bar is hidden and the content lays out behind it.
 */
public class FullWindowsUtils {

    public void fullScreen(Activity activity) {
        // FLAG_FULLSCREEN hides the bar at the window level. The system UI flags keep the layout
        // full-size and stable, so content does not jump when the bar appears or hides.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
