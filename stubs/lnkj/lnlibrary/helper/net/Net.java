/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * HTTP client for the app's backend calls. post/post1 send a real form POST (multipart/form-data when any
 * value is a java.io.File, else application/x-www-form-urlencoded) to standin.Backend.rewrite(url) on a
 * background thread, with the form field "token" added from the registered TokenSource (read per request,
 * left out while it is empty). Pairs with an empty key are skipped; a null value is sent as an empty
 * field, since a form cannot carry null. The {status, info, data} reply becomes a ResponseResult and the
 * listener hears onSucceed for status 1 and onFailed otherwise (HTTP, network and parse errors too, with a
 * readable info), always on the main thread, followed by onFinish.
 */
package lnkj.lnlibrary.helper.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import lnkj.lnlibrary.helper.net.callback.CallbackListener;
import standin.Backend;

public class Net {
    /** Supplies the current user token; the app registers one at startup. */
    public interface TokenSource {
        String getToken();
    }

    private static final String TAG = "Net";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Net INSTANCE = new Net();
    private static volatile TokenSource tokenSource;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "lnlibrary-net");
            t.setDaemon(true);
            return t;
        }
    });

    private Net() {
    }

    public static Net getInstance() {
        return INSTANCE;
    }

    public static void setTokenSource(TokenSource source) {
        tokenSource = source;
    }

    public void post(String url, String[] keys, Object[] values, CallbackListener<ResponseResult> callback) {
        send(url, keys, values, callback);
    }

    public void post1(String url, String[] keys, Object[] values, NewCallbackListener<ResponseResult> callback) {
        send(url, keys, values, callback);
    }

    private void send(String url, String[] keys, Object[] values, final CallbackListener<ResponseResult> callback) {
        final List<String> names = new ArrayList<>();
        final List<Object> fields = new ArrayList<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            if (TextUtils.isEmpty(keys[i])) {
                continue;
            }
            Object value = values != null && i < values.length ? values[i] : null;
            names.add(keys[i]);
            fields.add(value == null ? "" : value);
        }
        TokenSource source = tokenSource;
        String token = source == null ? null : source.getToken();
        if (!TextUtils.isEmpty(token)) {
            names.add("token");
            fields.add(token);
        }
        final String target = Backend.rewrite(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ResponseResult result = execute(target, names, fields);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result.getStatus() == 1) {
                                callback.onSucceed(result);
                            } else {
                                callback.onFailed(result);
                            }
                        } finally {
                            callback.onFinish();
                        }
                    }
                });
            }
        });
    }

    private static ResponseResult execute(String url, List<String> names, List<Object> fields) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            boolean multipart = false;
            for (Object field : fields) {
                multipart |= field instanceof File;
            }
            if (multipart) {
                String boundary = "----lnlibrary" + System.nanoTime();
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                OutputStream out = conn.getOutputStream();
                for (int i = 0; i < names.size(); i++) {
                    Object field = fields.get(i);
                    StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                            .append("Content-Disposition: form-data; name=\"").append(names.get(i)).append('"');
                    if (field instanceof File) {
                        File file = (File) field;
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                                .append("Content-Type: ").append(type == null ? "application/octet-stream" : type);
                        out.write(head.append("\r\n\r\n").toString().getBytes(UTF_8));
                        InputStream in = new FileInputStream(file);
                        try {
                            copy(in, out);
                        } finally {
                            in.close();
                        }
                    } else {
                        out.write(head.append("\r\n\r\n").toString().getBytes(UTF_8));
                        out.write(String.valueOf(field).getBytes(UTF_8));
                    }
                    out.write("\r\n".getBytes(UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
                out.close();
            } else {
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < names.size(); i++) {
                    if (i > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(names.get(i), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(fields.get(i)), "UTF-8"));
                }
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes(UTF_8));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(TAG, url + " -> HTTP " + code);
                return new ResponseResult(-1, "网络请求失败(HTTP " + code + ")", null);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = conn.getInputStream();
            try {
                copy(in, body);
            } finally {
                in.close();
            }
            return parse(url, new String(body.toByteArray(), UTF_8));
        } catch (IOException e) {
            Log.w(TAG, url + " -> " + e);
            return new ResponseResult(-1, "网络连接失败,请检查网络", null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static ResponseResult parse(String url, String body) {
        try {
            JSONObject envelope = JSON.parseObject(body);
            if (envelope != null) {
                return new ResponseResult(envelope.getIntValue("status"), envelope.getString("info"),
                        envelope.get("data"));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, url + " -> unreadable reply: " + e);
        }
        return new ResponseResult(-1, "数据解析失败", null);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
