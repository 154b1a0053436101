/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/** Entry point: holds the application context and the requests in flight (for cancelTag). */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private final List<Request<?, ?>> running = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Must be called once from the Application's onCreate. */
    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("please call OkGo.getInstance().init() first in application!");
        }
        return context;
    }

    /** A GET request for the url (sent through standin.Backend.rewrite). */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Cancels every request in flight whose tag equals the given one; a cancelled request reports nothing more. */
    public void cancelTag(Object tag) {
        synchronized (running) {
            for (Request<?, ?> request : new ArrayList<>(running)) {
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                    running.remove(request);
                }
            }
        }
    }

    /** Called by a request when it starts (true) and ends (false). */
    public void track(Request<?, ?> request, boolean start) {
        synchronized (running) {
            if (start) {
                running.add(request);
            } else {
                running.remove(request);
            }
        }
    }
}
