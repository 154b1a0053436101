/*
 * Shared base for the app's Robolectric tests. Each test gets a fresh StandInServer on a free
 * port, wired in through the Backend property; afterwards the server stops and the app's static
 * state is reset. Helpers open activities the way the system would, follow the intents they start,
 * drive views, and wait on the main looper for replies that arrive on background threads. Other
 * helpers talk to the server directly over HTTP to create accounts or state a test needs
 * beforehand. A typical test calls register or login first, then drives screens with the view
 * helpers.
 */
package com.pririren.tianyuweishi;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.account.login.LoginActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.MineFragment;
import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;
import com.pririren.tianyuweishi.ui.practice.practicelist.PracticeListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import cn.sharesdk.onekeyshare.OnekeyShare;
import lnkj.lnlibrary.helper.helper.SendCodeTextTimerHelper;
import standin.Backend;
import standin.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh in-process stand-in backend per test, with the backend
 * setting pointing the app's placeholder hosts at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set in startBackend before each test and stopped in stopBackend; subclasses read its url and
     * its users and shop data directly.
     */
    protected StandInServer server;

    @Before
    public void startBackend() throws IOException {
        // The user has granted what the app asks for, as on the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // Port 0 lets the server pick a free port, so tests never clash over a fixed one; the real
        // address is read back through url().
        server = StandInServer.start(0);
        // Set before any activity is opened so that the app's requests, which go through the
        // backend setting, reach this server.
        System.setProperty(Backend.PROPERTY, server.url());
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        // Lets posted work finish (ButterKnife lifts its click block this way) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // A new process starts with no one logged in, no test running, no share shown and no code countdown:
        // the app's static state outlives a test in this JVM.
        UserInfoModel.setUser(null);
        App.isVip = 0;
        TestHubHelper.get().setQuestionList(null);
        OnekeyShare.clearLastShown();
        // The SMS countdown helper keeps its state in two static maps reached by reflection;
        // clearing them keeps a countdown begun in one test from carrying into the next. A renamed
        // field makes teardown fail with NoSuchFieldException.
        for (String name : new String[]{"END_TIMES", "TICKERS"}) {
            Field f = SendCodeTextTimerHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(null)).clear();
        }
        // Cleared before the server stops so nothing later in this JVM resolves hosts to a stopped
        // server.
        System.clearProperty(Backend.PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on background threads. */
    protected void await(BooleanSupplier condition) {
        // A fixed 15-second wall-clock budget. The looper is idled before each check so that
        // callbacks posted by background threads run before the condition is read.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A 10 ms pause gives the background threads time to post their results instead of
                // spinning the loop.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Many tests wait for a toast, so the latest one shown is the most direct clue to why the
        // condition never held.
        fail("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper's clock run, e.g. for posted delays. */
    protected void idleFor(long millis) {
        // Advances the looper's clock by the given time and runs everything that falls due. Plain
        // idle() runs only what is due now, so delayed posts need this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T open(Class<T> cls) {
        // An explicit intent naming the class, as a launcher or another screen would send it.
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity as the system does: a screen that finishes while resuming is never shown. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Runs the lifecycle through onResume; postCreate(null) means no saved state is restored.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
        // A screen that called finish during create or resume is not made visible, so callers can
        // check isFinishing on the returned activity.
        if (!c.get().isFinishing()) {
            c.visible().topActivityResumed(true);
        }
        return c.get();
    }

    /** Waits until the activity starts another one and returns its intent. */
    protected Intent started(Activity from) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it popped. getNextStartedActivity removes what
        // it returns, so a second call would give the following intent or null.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the activity starts another one, then opens that one as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = started(from);
        // An implicit intent has no component; this check fails with the intent printed instead of
        // a NullPointerException on the next line.
        assertNotNull("started " + started, started.getComponent());
        if (!started.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + started.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return open(expected, started);
    }

    /** The user comes back to a screen left open underneath: it pauses and resumes. */
    protected static void backTo(Activity a) {
        // Calls onPause and then onResume directly, without stop and start, for tests of what a
        // screen does when it resumes.
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
    }

    protected void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        // Idles after the click so handlers and posted UI work run before the test checks results;
        // replies from the network still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        // Searches from the window's decor view so any view in the activity's whole hierarchy is
        // found.
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Shows the mine tab and returns its view. */
    protected View mineTab(MainActivity main) {
        // R.id.tab3 selects page 3, the MineFragment, as the tab mapping in AccountJobsTest shows;
        // the click goes through the tab button as a user's tap would.
        click(main, R.id.tab3);
        return mine(main).getView();
    }

    /** Taps a view of the mine tab (loaded with the main screen, shown or not). */
    protected static void tapMine(MainActivity main, int id) {
        mine(main).getView().findViewById(id).performClick();
    }

    /**
     * Finds the fragment by type among those the fragment manager holds, so it works whether or
     * not its page is shown; it throws if the page has not been created.
     */
    private static Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** The page asks for the VIP state itself; a tap before its reply gets the dialog. */
    protected static boolean pageKnowsVip(PracticeListFragment page) {
        try {
            // Reads the page's private isVip field by reflection; renaming that field makes every
            // caller fail with AssertionError.
            Field isVip = PracticeListFragment.class.getDeclaredField("isVip");
            isVip.setAccessible(true);
            return isVip.getBoolean(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The logged-in user's token. */
    protected static String token() {
        // Both this and uid throw NullPointerException when no user is stored, so call them only
        // after a login.
        return UserInfoModel.getUser().getToken();
    }

    /** The logged-in user's id. */
    protected static int uid() {
        // The stored id is a string; parseInt throws NumberFormatException if it is not a plain
        // integer.
        return Integer.parseInt(UserInfoModel.getUser().getId());
    }

    /** The data object of a backend reply. */
    protected static JsonObject data(String reply) {
        // Fails if the reply is not a JSON object; returns null when the object has no data
        // member.
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with exactly this text. */
    protected void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A form POST straight to the backend, for setting up state the job under test does not create. */
    protected String post(String path, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder();
        // Pairs are read two at a time, and an odd trailing key has no value, so it is dropped.
        // Example: ("mobile", "1 2") encodes to mobile=1+2.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // Paths are relative to /api/, so "User/login" posts to the server's /api/User/login.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/" + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failing call ends the test
        // instead of returning the body.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // yields the empty string.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Registers the account on the backend, then logs in through the app's login screen; returns the main screen. */
    protected MainActivity login(String mobile, String password) throws IOException {
        // The account is created through the API, so only the login screen itself is driven
        // through the UI.
        register(mobile, password);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        // Returns the opened main screen; fails if login starts a different activity, or none
        // within the await time.
        return next(login, MainActivity.class);
    }

    /** Registers an account on the backend with the code the SMS would bring. */
    protected void register(String mobile, String password) throws IOException {
        // The send must come first: smsCode reads the code the server issued to this phone, which
        // register then submits.
        post("User/sendSmsCode", "mobile", mobile);
        post("User/register", "mobile", mobile, "password", password, "code", server.users.smsCode(mobile));
    }
}
