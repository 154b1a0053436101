/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP request. execute() calls onStart on the calling thread, runs the request on a background thread, and
 * reports onSuccess (or nothing more on failure) and then onFinish on the main thread.
 */
public abstract class Request<T, R extends Request> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final String url;
    protected Object tag;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Stops the request; no callback runs after this. */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    public void execute(final FileCallback callback) {
        OkGo.getInstance().track(this, true);
        callback.onStart((Request<File, ? extends Request>) (Request) this);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    // Unlike the library, the url passes through standin.Backend.rewrite before
                    // the connection opens.
                    HttpURLConnection c = (HttpURLConnection) new URL(standin.Backend.rewrite(url)).openConnection();
                    connection = c;
                    c.setConnectTimeout(60000);
                    c.setReadTimeout(60000);
                    int code = c.getResponseCode();
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    file = callback.convertResponse(c, Request.this);
                } catch (Exception e) {
                    // A bad status, network error or write error is only printed: onSuccess is
                    // skipped and onFinish still runs, where the library would call onError first.
                    e.printStackTrace();
                } finally {
                    HttpURLConnection c = connection;
                    if (c != null) {
                        c.disconnect();
                    }
                }
                final File result = file;
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().track(Request.this, false);
                        if (canceled) {
                            return;
                        }
                        if (result != null) {
                            callback.onSuccess(Response.success(result));
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
