/*
 * Walks the app's launch chain under Robolectric. It opens the splash screen and lets three
 * seconds of main-looper time pass so posted navigation fires. It then opens whichever activity
 * the current screen started and repeats until a screen starts nothing. Finally it prints the last
 * toast.
 */
package com.pririren.tianyuweishi;

import android.app.Activity;
import android.content.Intent;

import com.pririren.tianyuweishi.ui.splash.SplashActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README runs it (not part of the test run): the stand-in backend, then the launcher,
 * SplashActivity, under Robolectric, following each screen that opens the next and printing each one reached.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws ClassNotFoundException {
        System.out.println("stand-in backend at " + server.url());
        Activity screen = open(SplashActivity.class);
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName()
                    + (screen.isFinishing() ? " (finishes at once)" : ""));
            // 3000 ms covers delayed starts posted on the main looper; a screen that waits longer
            // than that before starting the next one ends the walk.
            idleFor(3000);
            // getNextStartedActivity pops the earliest recorded start, so a screen that starts two
            // activities is followed along the first one only.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null
                    : open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("last toast: " + toast());
    }
}
