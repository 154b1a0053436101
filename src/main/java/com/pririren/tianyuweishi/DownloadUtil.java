/*
 * Downloads a handout through OkGo under a caller-given tag so it can be cancelled by that tag,
 * and opens a local file with a VIEW intent typed as a Word document.
 */
package com.pririren.tianyuweishi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import lnkj.lnlibrary.util.utilcode.ToastUtils;

public class DownloadUtil {
    public static void down(Object tag, String url, FileCallback fileCallback){
        // A null or empty url shows a "no handout yet" toast and starts no request.
        if (TextUtils.isEmpty(url)){
            ToastUtils.showShort("暂无讲义");
            return;
        }
        // relative paths are resolved against the server root
        String absUrl = url;
        // Any url starting with http, https included, is used as is; a relative one such as
        // files/a.doc gets the server root prefixed.
        if (!(absUrl + "").startsWith("http")){
            absUrl = "https://edu-portal.example/"+url;
        }
        OkGo.get(absUrl)
                .tag(tag)
                .execute(fileCallback);

    }
    public static void cancel(Object tag){
        // Cancels every OkGo request tagged with the same object that was passed to down.
        OkGo.getInstance().cancelTag(tag);

    }

    public static void openFile(Context ctx, String filePath) {
        try {
            // Any failure to start, such as no app handling the type, is logged and shown as a
            // toast.
            ctx.startActivity(getOpenFileIntent(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("无法打开此文件");
        }
    }

    public static Intent getOpenFileIntent(String filePath) {
        Intent intent = null;
        try {
            intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setDataAndType(uri, "application/msword");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
