package com.pririren.tianyuweishi.ui.account;

import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.ui.account.login.LoginActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The account jobs J01–J06, from the app's start against the stand-in backend. */
public class AccountJobsTest extends AppTestBase {

    /** J01, J02: the splash, with storage granted as the device would, reaches Main, which sends a guest to login. */
    @Test
    public void launchReachesMainThenLogin() {
        SplashActivity splash = open(SplashActivity.class);
        idleFor(2500);
        MainActivity main = next(splash, MainActivity.class);
        next(main, LoginActivity.class);
        assertEquals("请登录", toast());
    }

    /** J03: a registered user logs in and reaches the main screen. */
    @Test
    public void loginOpensMain() throws Exception {
        MainActivity main = login("13800000001", "secret1");
        assertEquals("登录成功", toast());
        assertEquals("13800000001", UserInfoModel.getUser().getMobile());
    }
}
