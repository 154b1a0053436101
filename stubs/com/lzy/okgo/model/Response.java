/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo.model;

/** The result of a request. */
public final class Response<T> {

    private final T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    public T body() {
        return body;
    }
}
