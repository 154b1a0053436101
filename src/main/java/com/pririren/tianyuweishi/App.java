/*
 * Keeps app-wide state in statics: the Application instance, a VIP flag, and the token, which is
 * read through UserInfoModel each time it is asked for. onCreate must run before anything calls
 * getInstance, because instance stays null until then. It also hands getToken to Net as a token
 * source. Exit clears the stored user and the VIP flag before it starts the login screen.
 */
package com.pririren.tianyuweishi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.account.login.LoginActivity;

import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.util.utilcode.Utils;

/**
 * The application: holds the instance used as a Context, the current user's token and VIP flag,
 * and sets up the libraries the screens rely on.
 */
public class App extends Application {
    /**
     * Set only in onCreate; null before the framework calls it.
     */
    private static App instance;

    /**
     * The user's VIP state as last reported by the server (1 or 2 are checked by the practice
     * screens); 0 until known.
     */
    public static int isVip;

    public static App getInstance() {
        return instance;
    }

    /**
     * The logged-in user's token, "" when nobody is logged in.
     */
    public static String getToken() {
        UserInfoModel user = UserInfoModel.getUser();
        // A stored user without a token counts as logged out, so callers get "" and never null.
        if (user == null || user.getToken() == null) {
            return "";
        }
        return user.getToken();
    }

    /**
     * Logs out: forgets the stored user and its token, then opens the login screen on a fresh task.
     */
    public static void Exit(Context context) {
        UserInfoModel.setUser(null);
        isVip = 0;
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a Context that is not an activity start the screen. CLEAR_TASK drops the
        // existing back stack, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // The method itself is passed rather than its current value, so each call Net makes reads
        // whatever token is stored at that moment.
        Net.setTokenSource(App::getToken);
        OkGo.getInstance().init(this);
    }
}
