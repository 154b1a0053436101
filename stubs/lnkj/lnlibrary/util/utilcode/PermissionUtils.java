/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Runtime permissions. A permission group name ("android.permission-group.STORAGE" / "...PHONE") stands
 * for the concrete permissions of that group which the app's manifest requests; plain permission names
 * are taken as they are. Grants are checked with ContextCompat.checkSelfPermission. request(): when all
 * are granted, onGranted at once; otherwise (after the rationale listener, if one is set and the system
 * says a rationale is due) it adds a small headless fragment to the activity in front, which asks through
 * requestPermissions and reports the answer to the callback (denied ones the system will no longer ask
 * about are also listed as denied forever), then removes itself.
 */
package lnkj.lnlibrary.util.utilcode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    private static final String GROUP_STORAGE = "android.permission-group.STORAGE";
    private static final String GROUP_PHONE = "android.permission-group.PHONE";
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PHONE = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};

    private final List<String> permissions;
    private OnRationaleListener rationale;
    private FullCallback callback;

    private PermissionUtils(List<String> permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        for (String p : expand(permissions)) {
            if (!granted(p)) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(expand(permissions));
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            report(null);
            return;
        }
        final Activity top = Utils.getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            report(null);
            return;
        }
        if (rationale != null) {
            for (String p : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(top, p)) {
                    rationale.rationale(new ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                ask((FragmentActivity) top, denied);
                            } else {
                                report(null);
                            }
                        }
                    });
                    return;
                }
            }
        }
        ask((FragmentActivity) top, denied);
    }

    private void ask(FragmentActivity activity, List<String> toAsk) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.toAsk = toAsk.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /** Reports the current grant state of the permissions to the callback. */
    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String p : permissions) {
            if (granted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    deniedForever.add(p);
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> expand(String... names) {
        Set<String> out = new LinkedHashSet<>();
        List<String> requested = requestedByManifest();
        for (String name : names) {
            String[] members = GROUP_STORAGE.equals(name) ? STORAGE : GROUP_PHONE.equals(name) ? PHONE : null;
            if (members == null) {
                out.add(name);
                continue;
            }
            for (String p : members) {
                if (requested.contains(p)) {
                    out.add(p);
                }
            }
        }
        return new ArrayList<>(out);
    }

    private static List<String> requestedByManifest() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest entries to match
        }
        return Collections.emptyList();
    }

    /** Headless fragment that asks the system and hands the answer back. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // recreated after the process or screen restarted: the request is gone
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = owner;
            owner = null;
            Activity activity = getActivity();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                request.report(activity);
            }
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);
    }

    public interface ShouldRequest {
        void again(boolean again);
    }
}
