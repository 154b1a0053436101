/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * The view side of the MVP pair: every contract View extends it.
 */
package lnkj.lnlibrary.helper.mvp;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
