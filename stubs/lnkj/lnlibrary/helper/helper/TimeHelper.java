/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Formats a number of seconds left as a clock: "mm:ss", or "HH:mm:ss" from one hour up.
 */
package lnkj.lnlibrary.helper.helper;

import java.util.Locale;

public class TimeHelper {
    public static String second2String(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
