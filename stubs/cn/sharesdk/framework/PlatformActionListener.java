/*
 * Stand-in for ShareSDK (cn.sharesdk): only the members the app calls, written from its callers. ShareSDK is an
 * outside service; this is a plain stand-in for it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
