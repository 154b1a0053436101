/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * dp to px with the device's density.
 */
package lnkj.lnlibrary.util.utilcode;

public class ConvertUtils {
    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
