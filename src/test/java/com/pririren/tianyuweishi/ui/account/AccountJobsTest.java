/*
 * Drives the account flows through the real screens. Covered are launch from the splash to main
 * and on to login for a guest, tab switching and double-back exit, login, registration and
 * password reset with SMS codes, and logout. Each test opens screens fresh or logs in through the
 * base class, then follows each started intent with next so the screens chain as on a device.
 * Server-side effects are checked through server.users, and the app's side through toasts, the
 * stored user and view contents.
 */
package com.pririren.tianyuweishi.ui.account;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.forget.ForgetActivity;
import com.pririren.tianyuweishi.ui.account.login.LoginActivity;
import com.pririren.tianyuweishi.ui.account.register.RegisterActivity;
import com.pririren.tianyuweishi.ui.course.CourseFragment;
import com.pririren.tianyuweishi.ui.discover.RealDiscoverFragment;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.MineFragment;
import com.pririren.tianyuweishi.ui.mine.userinfo.UserInfoActivity;
import com.pririren.tianyuweishi.ui.practice.PracticeFragment;
import com.pririren.tianyuweishi.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lnkj.lnlibrary.widget.NativeTabButton;
import standin.server.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs J01–J06, from the app's start against the stand-in backend. */
public class AccountJobsTest extends AppTestBase {

    /** J01, J02: the splash, with storage granted as the device would, reaches Main, which sends a guest to login. */
    @Test
    public void launchReachesMainThenLogin() {
        SplashActivity splash = open(SplashActivity.class);
        // 2500 ms is past the splash's two-second delay, so its posted start of MainActivity has
        // run.
        idleFor(2500);
        MainActivity main = next(splash, MainActivity.class);
        // With no user stored, MainActivity starts the login screen as soon as it opens, before
        // any tab is touched.
        next(main, LoginActivity.class);
        assertEquals("请登录", toast());
    }

    /** J01: leaving the splash before its two seconds are up opens nothing afterwards. */
    @Test
    public void splashLeftEarlyOpensNothing() {
        // setup takes the splash all the way to resumed; the test then destroys it after 1000 ms,
        // before the delay ends.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        splash.pause().stop().destroy();
        // Another 2500 ms carries the clock well past the original two seconds, so a start that
        // was not cancelled would have been recorded.
        idleFor(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** J02: each tab button shows its page; back twice within 3 s exits. */
    @Test
    public void tabsSwitchAndBackTwiceExits() throws Exception {
        MainActivity main = login("13800000002", "secret2");
        ViewPager pager = main.findViewById(R.id.sp_main);
        Class<?>[] pages = {PracticeFragment.class, CourseFragment.class, RealDiscoverFragment.class, MineFragment.class};
        String[] titles = {"练习", "课程", "发现", "我的"};
        // Tab buttons and pages are offset by one: tab1, tab2, tab3 and tab0 show pages 1, 2, 3
        // and 0, which (i + 1) % 4 computes. Example: i = 3 is tab0, page (3 + 1) % 4 = 0, the
        // PracticeFragment.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab0};
        for (int i = 0; i < tabs.length; i++) {
            int page = (i + 1) % 4;
            click(main, tabs[i]);
            assertEquals(page, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            // The page's class and its user-visible hint together show the pager really switched,
            // not only its index.
            assertEquals(pages[page], shown.getClass());
            assertTrue(shown.getUserVisibleHint());
            // The title is read from the button's second child view.
            assertEquals(titles[page], tabTitle(main, tabs[i]));
        }
        // The first back press only toasts and keeps main open; the second, inside the
        // three-second window, finishes it. Both run at once here, so the window never runs out.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** J03: a registered user logs in and reaches the main screen. */
    @Test
    public void loginOpensMain() throws Exception {
        login("13800000001", "secret1");
        assertEquals("登录成功", toast());
        // The stored user is the one built from the login reply.
        assertEquals("13800000001", UserInfoModel.getUser().getMobile());
    }

    /** J04: register from the login screen with the SMS code; the new account then logs in. */
    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13800000004");
        click(reg, R.id.tv_getCode);
        awaitToast("验证码已发送");
        // Read from the server after the send toast, so it is the code just issued for this phone.
        type(reg, R.id.et_code, server.users.smsCode("13800000004"));
        type(reg, R.id.et_password, "pass4");
        click(reg, R.id.tv_register);
        awaitToast("注册成功");
        // Registration finishes the register screen; the login that follows opens a new login
        // screen.
        assertTrue(reg.isFinishing());
        UserApi.User u = server.users.byMobile("13800000004");
        assertTrue(server.users.passwordMatches(u, "pass4"));
        login("13800000004", "pass4");
        assertEquals("登录成功", toast());
    }

    /** J05: reset the password from the login screen; the new password logs in, the old one no longer does. */
    @Test
    public void resetPasswordThenLoginWithNew() throws Exception {
        // Registered through the API so that only the reset goes through the UI.
        register("13800000005", "old5");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forgetPwd);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.et_phone, "13800000005");
        click(forget, R.id.tv_getCode);
        awaitToast("验证码已发送");
        type(forget, R.id.et_code, server.users.smsCode("13800000005"));
        type(forget, R.id.et_password, "new5");
        click(forget, R.id.tv_register);
        awaitToast("密码已重置");
        assertTrue(forget.isFinishing());
        UserApi.User u = server.users.byMobile("13800000005");
        // Only the old password is checked on the server; the new one is proven by the login that
        // follows.
        assertFalse(server.users.passwordMatches(u, "old5"));
        login("13800000005", "new5");
        assertEquals("登录成功", toast());
    }

    /** J06: log out from the account screen; login opens with the phone filled in, and Main again sends to login. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = login("13800000006", "secret6");
        click(main, R.id.tab3);
        // Page 3 of the main pager is the mine page; its head image opens the account screen.
        Fragment mine = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.sp_main)).getAdapter()).getItem(3);
        mine.getView().findViewById(R.id.iv_head).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.tv_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The logout only proceeds once its confirmation dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = next(info, LoginActivity.class);
        // An empty token shows the login state was cleared, while the phone stays filled in on the
        // new login screen.
        assertEquals("", App.getToken());
        assertEquals("13800000006", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        // Opening main again with no user sends it straight back to login.
        next(open(MainActivity.class), LoginActivity.class);
        assertEquals("请登录", toast());
    }

    /** J03: a wrong password or an unknown phone shows the server's message and stays on the login screen. */
    @Test
    public void loginRefusesWrongPasswordAndUnknownPhone() throws Exception {
        register("13800000003", "right3");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_password, "wrong3");
        click(login, R.id.tv_login);
        awaitToast("密码错误");
        // Only the phone changes, and the wrong password stays typed, so this attempt is for an
        // unregistered number.
        type(login, R.id.et_phone, "13900000003");
        click(login, R.id.tv_login);
        awaitToast("该手机号未注册");
        assertFalse(login.isFinishing());
        // Neither refused attempt stores a user.
        assertNull(UserInfoModel.getUser());
    }

    /** J04, J05: a wrong code, a used code and a registered phone are refused; the screen stays open. */
    @Test
    public void registerAndResetCheckCodeAndDuplicatePhone() throws Exception {
        register("13800000007", "pass7");
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_phone, "13800000007");
        // The phone is already registered, and that refusal is expected to come before the code is
        // checked, so any code works here.
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_password, "pass8");
        click(reg, R.id.tv_register);
        awaitToast("该手机号已注册");
        type(reg, R.id.et_phone, "13800000008");
        click(reg, R.id.tv_getCode);
        awaitToast("验证码已发送");
        String code = server.users.smsCode("13800000008");
        // Picks a code certain to differ from the issued one: if the real code is 000000 it uses
        // 000001, otherwise 000000.
        type(reg, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(reg, R.id.tv_register);
        awaitToast("验证码错误");
        assertFalse(reg.isFinishing());
        type(reg, R.id.et_code, code);
        click(reg, R.id.tv_register);
        awaitToast("注册成功");
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.et_phone, "13800000008");
        // The code registration just consumed is reused for the reset; it is refused, and the
        // password stays the one set at registration.
        type(forget, R.id.et_code, code);
        type(forget, R.id.et_password, "new8");
        click(forget, R.id.tv_register);
        awaitToast("验证码错误");
        assertFalse(forget.isFinishing());
        assertTrue(server.users.passwordMatches(server.users.byMobile("13800000008"), "pass8"));
    }

    private static String tabTitle(MainActivity main, int id) {
        NativeTabButton tab = main.findViewById(id);
        // Assumes the tab button's title TextView is its second child; a change to the button's
        // layout breaks this helper.
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }
}
