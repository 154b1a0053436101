/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
}
