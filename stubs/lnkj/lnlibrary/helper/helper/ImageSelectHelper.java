/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Picks one image through the device's own picker (ACTION_GET_CONTENT, "image/*"; the title goes along as
 * EXTRA_TITLE) under its own request code. withActivityResult turns the returned Uri into a local file
 * path (a file:// path as it is, a content:// image copied into the cache dir) and reports it with the mark
 * given to seletcImage [sic], or onSelectNone(mark) when nothing came back.
 */
package lnkj.lnlibrary.helper.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lnkj.lnlibrary.util.utilcode.Utils;

public class ImageSelectHelper {
    private static final int REQUEST_CODE = 0x1A5E;

    /** The mark of the pick in progress; it comes back in onSelect/onSelectNone. */
    private static int pendingMark;

    private final Activity activity;

    private ImageSelectHelper(Activity activity) {
        this.activity = activity;
    }

    public static ImageSelectHelper with(Activity activity) {
        return new ImageSelectHelper(activity);
    }

    public void seletcImage(String title, int mark) {
        pendingMark = mark;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void withActivityResult(int requestCode, int resultCode, Intent data, OnResult onResult) {
        if (requestCode != REQUEST_CODE || onResult == null) {
            return;
        }
        int mark = pendingMark;
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            path = toLocalPath(data.getData());
        }
        if (path == null) {
            onResult.onSelectNone(mark);
        } else {
            onResult.onSelect(path, mark);
        }
    }

    private static String toLocalPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Context context = Utils.getApp();
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } catch (RuntimeException e) {
            // the provider does not tell the type: keep the default extension
        }
        File out = new File(context.getCacheDir(), "select_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                OutputStream os = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            } finally {
                in.close();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public interface OnResult {
        void onSelect(String filePath, int mark);

        void onSelectNone(int mark);
    }
}
