/*
 * Receives OSS upload progress and does nothing with it. It is passed as the progress argument of
 * each putObjectMethod call.
 */
package com.pririren.tianyuweishi.ui.discover.release

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

class ReleaseProgressCallback : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {

    }
}
