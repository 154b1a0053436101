/*
 * Stand-in for okhttputils 2.0 (com.zhy.http.okhttp): only the members the app calls, written from its callers.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

/** Hands over the response body as a string. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
