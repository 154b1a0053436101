/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): only the members the app calls, written from its callers.
 */
package com.lzy.okgo.model;

/** Download progress: bytes so far, total bytes (-1 when unknown) and the fraction done. */
public class Progress {

    public long currentSize;
    public long totalSize;
    public float fraction;
}
