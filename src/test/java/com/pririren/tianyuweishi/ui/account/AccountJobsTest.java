package com.pririren.tianyuweishi.ui.account;

import android.Manifest;

import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.ui.account.login.LoginActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs J01–J06, from the app's start against the stand-in backend. */
public class AccountJobsTest extends AppTestBase {

    /** J01, J02: the splash, with storage granted as the device would, reaches Main, which sends a guest to login. */
    @Test
    public void launchReachesMainThenLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = open(SplashActivity.class);
        idleFor(2500);
        MainActivity main = next(splash, MainActivity.class);
        next(main, LoginActivity.class);
        assertEquals("请登录", toast());
    }
}
