/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): only the members the app calls, written from its
 * callers.
 */
package com.tbruyelle.rxpermissions2;

/** The state of one permission. */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
