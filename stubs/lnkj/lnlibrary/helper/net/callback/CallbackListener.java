/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Result callback for Net.post. Net calls onSucceed (status 1) or onFailed (anything else) on the main
 * thread, then onFinish. The base bodies do nothing, since the app's presenters report every outcome
 * themselves. A listener made with a Context belongs to a screen's request: at finish it closes the
 * DialogManager loading dialog such a screen may have opened before sending (e.g. "保存中...").
 */
package lnkj.lnlibrary.helper.net.callback;

import android.content.Context;

import lnkj.lnlibrary.helper.helper.DialogManager;

public class CallbackListener<T> {
    private final boolean screenRequest;

    public CallbackListener() {
        screenRequest = false;
    }

    public CallbackListener(Context context) {
        screenRequest = true;
    }

    public void onSucceed(T response) {
    }

    public void onFailed(T response) {
    }

    /** Called by Net after onSucceed/onFailed. */
    public void onFinish() {
        if (screenRequest) {
            DialogManager.dissmiss();
        }
    }
}
