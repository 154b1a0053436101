/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * One global modal loading dialog: showDialog replaces any open one, dissmiss() [sic] closes it and is a
 * safe no-op when nothing is showing or its screen has gone.
 */
package lnkj.lnlibrary.helper.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogManager {
    private static ProgressDialog dialog;

    public static void showDialog(Context context, String message) {
        dissmiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dissmiss() {
        ProgressDialog current = dialog;
        dialog = null;
        if (current == null) {
            return;
        }
        try {
            if (current.isShowing()) {
                current.dismiss();
            }
        } catch (RuntimeException e) {
            // its window went with a finished screen
        }
    }
}
