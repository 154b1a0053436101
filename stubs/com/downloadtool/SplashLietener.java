/*
 * Stand-in for the splash switch SDK (com.downloadtool): only the members the app calls, written from its callers.
 * The SDK is an outside service; this is a plain stand-in for it.
 */
package com.downloadtool;

/** Told when the app's own splash may go on. (The name is spelled as the app uses it.) */
public interface SplashLietener {
    void startMySplash();
}
