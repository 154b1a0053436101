/*
 * Caches one user in a static field and mirrors every change to SharedPreferences under "userInfo"
 * as JSON. getUser reloads the cache from storage on first use after a restart. setUser writes to
 * both places and stores "" on logout. update merges a profile reply into the stored user and
 * carries the token over. All reads and writes go through these static methods; the instance
 * fields are just the parsed JSON.
 */
package com.pririren.tianyuweishi.ui.account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import lnkj.lnlibrary.util.utilcode.SPUtils;

/**
 * The logged-in user, parsed from the data of User/login and User/setUserInfo. One static copy is
 * kept and stored as JSON in SharedPreferences, so it survives a restart; getUser() is null when
 * nobody is logged in.
 */
public class UserInfoModel {
    private static final String SP_KEY = "userInfo";
    /**
     * Null both before the first load and after logout. After logout, getUser reads storage again,
     * finds "" and stays null.
     */
    private static UserInfoModel user;

    private String id;
    private String token;
    private String nick_name;
    private String head_pic;
    private String mobile;
    private String chat_user_name;
    private String chat_password;
    /**
     * An int flag, 0 when the JSON has no such key.
     */
    private int is_push;

    public UserInfoModel() {
    }

    public static UserInfoModel getUser() {
        // Storage is read only while the cache is empty. Once the cache is set, changes made to
        // the preference by other code are not seen.
        if (user == null) {
            String json = SPUtils.getInstance().getString(SP_KEY);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A string that cannot be parsed is logged and ignored, leaving user null, so
                    // the app acts as logged out.
                    user = JSON.parseObject(json, UserInfoModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return user;
    }

    /**
     * Replaces the stored user; null logs out.
     */
    public static void setUser(UserInfoModel model) {
        user = model;
        // Writing "" instead of removing the key makes the next getUser see an empty string and
        // return null.
        SPUtils.getInstance().put(SP_KEY, model == null ? "" : JSON.toJSONString(model));
    }

    /**
     * Refreshes the stored user from a profile reply. A null reply changes nothing, and a reply
     * without a token keeps the current one.
     */
    public static void update(UserInfoModel model) {
        if (model == null) {
            return;
        }
        UserInfoModel old = getUser();
        // App.getToken would return "" for a user saved without a token, which counts as logged
        // out. Example: old token t1 and reply token "" give a stored token of t1.
        if (TextUtils.isEmpty(model.getToken()) && old != null) {
            model.setToken(old.getToken());
        }
        // The merged model replaces the old one entirely, so any field missing from the reply
        // becomes null or 0.
        setUser(model);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChat_user_name() {
        return chat_user_name;
    }

    public void setChat_user_name(String chat_user_name) {
        this.chat_user_name = chat_user_name;
    }

    public String getChat_password() {
        return chat_password;
    }

    public void setChat_password(String chat_password) {
        this.chat_password = chat_password;
    }

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }
}
