/*
 * Holds the about screen's data: the app name, a phone number and two social account fields, all
 * Strings set through the default constructor and setters.
 */
package com.pririren.tianyuweishi.ui.mine.about;

/**
 * Data for the about screen, filled from the getAboutUs reply by getConvert in AboutPresenter and
 * cached as JSON under "AboutUsModel".
 */
public class AboutUsModel {

    private String app_name;
    /**
     * Kept as a String, so leading zeros and separators in the number stay as given.
     */
    private String mobile;
    private String weibo;
    private String weixin;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
