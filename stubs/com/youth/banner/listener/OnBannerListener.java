/*
 * Stand-in for Youth Banner 1.4 (com.youth.banner): only the members the app calls, written from its callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A tap on the picture at this position (0-based, in the order of setImages). */
    void OnBannerClick(int position);
}
