/*
 * Stand-in for ShareSDK (cn.sharesdk): only the members the app calls, written from its callers. ShareSDK is an
 * outside service; this is a plain stand-in for it.
 */
package cn.sharesdk.framework;

/** A share target (WeChat, QQ, ...), known here only by its name. */
public class Platform {

    /** Action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
