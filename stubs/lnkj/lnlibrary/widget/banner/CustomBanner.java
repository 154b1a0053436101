/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * The practice list's banner, inflated from XML; the app uses only the inherited youth Banner API.
 */
package lnkj.lnlibrary.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class CustomBanner extends Banner {
    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
