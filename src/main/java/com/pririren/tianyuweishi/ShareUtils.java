/*
 * Builds and shows a ShareSDK one-key share menu, setting each title, text, link, comment and site
 * name only when it is non-empty, and attaches the bundled logo image after copying it into the
 * cache directory.
 */
package com.pririren.tianyuweishi;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.IOException;
import java.io.InputStream;

import lnkj.lnlibrary.util.utilcode.FileIOUtils;

public class ShareUtils {
    /**
     * Copies the logo.png asset into the cache directory on every call and returns that path even
     * when the copy threw, so a caller can get a path to a missing or older file.
     */
    public static String getFilePath(Context context) {
        String filePath = context.getCacheDir() + "/logo.png";

        try {
            InputStream inputStream = context.getAssets().open("logo.png", AssetManager.ACCESS_UNKNOWN);

            FileIOUtils.writeFileFromIS(filePath, inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 分享
     * @param act
     * @param name 应用名称
     * @param title
     * @param text 内容
     * @param titleUrl 标题点击链接
     * @param listener
     */
    public static void share(AppCompatActivity act,String name, String title, String text,String commentText, String titleUrl,PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题，twitter只显示这个限制140字
        if (!TextUtils.isEmpty(title)) {
            oks.setTitle(title);
        }
        //标题点击链接
        if (!TextUtils.isEmpty(titleUrl)) {
            oks.setTitleUrl(titleUrl);
        }

        //分享文本，与标题同时显示，微信分享显示这个
        if (!TextUtils.isEmpty(text)) {
            oks.setText(text);
        }

        //分享本地图片，新浪微博分享网络图片需要通过审核后申请高级接口，否则只能分享本地图片
        try {
            // Each call copies the asset again; the single image path and the image array both
            // point to the same cached file.
            oks.setImagePath(getFilePath(act));
            oks.setImageArray(new String[]{getFilePath(act)});
        } catch (Exception e) {
            e.printStackTrace();
        }

        //微信分享链接
        if (!TextUtils.isEmpty(titleUrl)) {
            // titleUrl fills three roles, the title link, the shared page url and the site url, so
            // that one value drives all three.
            oks.setUrl(titleUrl);
        }
        //Facebook的点击链接
        if (!TextUtils.isEmpty(titleUrl)) {
            oks.setSiteUrl(titleUrl);
        }
        //评论文字，仅在人人网使用
        if (!TextUtils.isEmpty(commentText)) {
            oks.setComment(commentText);
        }
        //应用名称
        if (!TextUtils.isEmpty(name)) {
            oks.setSite(name);
        }
        //启动分享菜单
        if (listener != null) {
            // Without a listener the share outcome is not reported back to the caller.
            oks.setCallback(listener);
        }
        oks.show(act);
    }
}
