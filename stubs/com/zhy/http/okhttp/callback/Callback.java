/*
 * Stand-in for okhttputils 2.0 (com.zhy.http.okhttp): only the members the app calls, written from its callers.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/** Receives a request's result on the main thread; parseNetworkResponse runs on the background thread. */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
