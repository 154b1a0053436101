/*
 * Builds an OSS client per instance and starts asynchronous uploads of local files into one fixed
 * bucket. The constructor passes the endpoint through Backend.rewrite, so the host the SDK
 * contacts follows the backend setting, and it excludes the endpoint host from custom-domain
 * handling. putObjectMethod wraps each upload in a PutObjectRequest and hands it to that client.
 * Callers get the running task back at once and learn of progress and completion only through the
 * callbacks they pass in.
 */
package com.pririren.tianyuweishi.util.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.Collections;

import standin.Backend;

/**
 * Uploads files to the app's OSS bucket. Objects end up at http://media-bucket.oss.example/<key>,
 * the address the post screen stores. The endpoint goes through the backend setting, so with a
 * stand-in backend at ip:port the SDK sends path-style requests: http://ip:port/media-bucket/<key>.
 */
public class OSSOperUtils {
    private static final String ENDPOINT = "http://oss.example";
    private static final String BUCKET = "media-bucket";
    /**
     * Placeholder key pair: the real one was never part of the sources.
     */
    private static final String ACCESS_KEY_ID = "oss-access-key-id";
    private static final String ACCESS_KEY_SECRET = "oss-access-key-secret";

    /**
     * Built once in the constructor and shared by every upload started from this instance; each
     * newInstance call builds a separate client.
     */
    private final OSS oss;

    private OSSOperUtils(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        // The endpoint host is the bucket's own domain minus the bucket, so requests are addressed
        // as <bucket>.<endpoint host> rather than as a custom domain.
        conf.setCustomCnameExcludeList(Collections.singletonList("oss.example"));
        // Backend.rewrite runs only here, so the resolved endpoint is fixed for the life of this
        // instance; an instance built before the backend setting changes keeps the old host.
        oss = new OSSClient(context, Backend.rewrite(ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
    }

    public static OSSOperUtils newInstance(Context context) {
        return new OSSOperUtils(context);
    }

    /**
     * Uploads the local file under objectKey; both callbacks run on an OSS worker thread.
     */
    public OSSAsyncTask<PutObjectResult> putObjectMethod(String objectKey, String uploadFilePath,
                                                         OSSProgressCallback<PutObjectRequest> progressCallback,
                                                         OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        PutObjectRequest put = new PutObjectRequest(BUCKET, objectKey, uploadFilePath);
        put.setProgressCallback(progressCallback);
        // Returns without waiting for the upload; the result and any failure arrive only through
        // completedCallback.
        return oss.asyncPutObject(put, completedCallback);
    }
}
