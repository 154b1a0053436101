/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;

/**
 * Saves the response body as a file in the app's download directory (external files "Download", else internal
 * files), named after the last segment of the url. Callbacks run on the main thread, except onStart, which runs on
 * the thread that called execute.
 */
public abstract class FileCallback {

    public void onStart(Request<File, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<File> response);

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Called on the request's background thread: writes the body to the file and reports progress (at most every 300 ms). */
    public File convertResponse(HttpURLConnection connection, Request<?, ?> request) throws Exception {
        // Files land in the app's own files directory, while the library's default folder is a
        // download directory on shared external storage.
        File dir = OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(OkGo.getInstance().getContext().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        // The name comes from the url alone; the library first takes it from a Content-Disposition
        // header.
        File file = new File(dir, fileName(request.getUrl()));
        long total = connection.getContentLength();
        long current = 0;
        long lastReport = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (request.isCanceled()) {
                    return null;
                }
                out.write(buf, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport < 300 && current != total) {
                    continue;
                }
                lastReport = now;
                final Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0f;
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }

    private static String fileName(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
            // keep the raw name
        }
        name = name.replace('/', '_');
        return name.isEmpty() ? "download" : name;
    }
}
