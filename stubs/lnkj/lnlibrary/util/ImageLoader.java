/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Glide-backed image loading into an ImageView: a URL as given, an avatar URL, or a local file. A null
 * context falls back to the view's own; a null view, an empty source or a screen already gone is skipped.
 */
package lnkj.lnlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String url) {
        RequestManager glide = glide(context, imageView, url);
        if (glide != null) {
            glide.load(url).into(imageView);
        }
    }

    public static void loadHead(Context context, ImageView imageView, String url) {
        RequestManager glide = glide(context, imageView, url);
        if (glide != null) {
            // an avatar is drawn as a plain bitmap, without the crossfade, so round image views keep their shape
            glide.load(url).dontAnimate().into(imageView);
        }
    }

    public static void loadHeadLocal(Context context, ImageView imageView, String filePath) {
        RequestManager glide = glide(context, imageView, filePath);
        if (glide != null) {
            glide.load(new File(filePath)).dontAnimate().into(imageView);
        }
    }

    public static void loadImageLocal(Context context, ImageView imageView, String path) {
        RequestManager glide = glide(context, imageView, path);
        if (glide != null) {
            glide.load(new File(path)).into(imageView);
        }
    }

    private static RequestManager glide(Context context, ImageView imageView, String source) {
        if (imageView == null || TextUtils.isEmpty(source)) {
            return null;
        }
        Context c = context != null ? context : imageView.getContext();
        if (c instanceof Activity && (((Activity) c).isFinishing()
                || Build.VERSION.SDK_INT >= 17 && ((Activity) c).isDestroyed())) {
            return null;
        }
        return Glide.with(c);
    }
}
