/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Holds the application for the utilcode helpers (SPUtils, ToastUtils, ScreenUtils, PermissionUtils,
 * KeyboardUtils...) and tracks the activity in front, which PermissionUtils asks through. The app calls
 * Utils.init(app) from its Application.onCreate.
 */
package lnkj.lnlibrary.util.utilcode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class Utils {
    private static Application app;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    };

    private Utils() {
    }

    public static void init(Application application) {
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(TRACKER);
        }
        app = application;
        topActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(TRACKER);
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(application) has not been called");
        }
        return app;
    }

    /** The activity most recently created or resumed and not yet destroyed, or null. */
    static Activity getTopActivity() {
        return topActivity.get();
    }
}
