/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Result callback for Net.post1; it behaves exactly like CallbackListener.
 */
package lnkj.lnlibrary.helper.net;

import android.content.Context;

import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class NewCallbackListener<T> extends CallbackListener<T> {
    public NewCallbackListener(Context context) {
        super(context);
    }
}
