/*
 * Stand-in for ShareSDK (cn.sharesdk): only the members the app calls, written from its callers. ShareSDK is an
 * outside service; this is a plain stand-in for it.
 *
 * No share ever happens and the stand-in NEVER reports an outcome on its own (a completed share unlocks paid
 * content). Test hook: after the app calls show(Context), OnekeyShare.lastShown() returns that share, with the
 * fields it was given (getTitle(), getText(), getUrl(), ...); a test may then call complete("Wechat"),
 * cancel("Wechat") or error("Wechat", throwable) on it, which calls the app's callback with a Platform of that
 * name and Platform.ACTION_SHARE, on the test's thread. clearLastShown() forgets it.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/** The one-click share menu: the app fills in what to share and shows it. */
public class OnekeyShare {

    private static OnekeyShare lastShown;

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String[] imageArray;
    private String url;
    private String siteUrl;
    private String comment;
    private String site;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Would open the share menu; here it only records the share for the test hook. */
    public void show(Context context) {
        lastShown = this;
    }

    // ---- test hook (see the top of the file) ----

    public static OnekeyShare lastShown() {
        return lastShown;
    }

    public static void clearLastShown() {
        lastShown = null;
    }

    public void complete(String platformName) {
        if (callback != null) {
            callback.onComplete(new Platform(platformName), Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public void cancel(String platformName) {
        if (callback != null) {
            callback.onCancel(new Platform(platformName), Platform.ACTION_SHARE);
        }
    }

    public void error(String platformName, Throwable t) {
        if (callback != null) {
            callback.onError(new Platform(platformName), Platform.ACTION_SHARE, t);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String[] getImageArray() {
        return imageArray;
    }

    public String getUrl() {
        return url;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getSite() {
        return site;
    }

    public PlatformActionListener getCallback() {
        return callback;
    }
}
