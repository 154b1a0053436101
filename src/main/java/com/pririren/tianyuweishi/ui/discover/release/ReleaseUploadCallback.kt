package com.pririren.tianyuweishi.ui.discover.release

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lzy.okgo.utils.HttpUtils

/**
 * There is one instance per uploaded file. index picks this file's slot in the shared isDones
 * list.
 */
class ReleaseUploadCallback(
    private val index: Int,
    private val presenter: ReleasePresenter,
    private val urls: java.util.ArrayList<String>,
    private val isDones: java.util.ArrayList<Boolean>
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {


    // Uploads report back on several threads at once, so setting a flag and checking them all is
    // done under one lock: otherwise two callbacks can both see every flag set and post twice.
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) = synchronized(isDones) {
        isDones[index] = true
        // Once every file has reported back, reset the flags and hand the object keys to the view.
        isDones.all {
            it

        }.let {
            if (it) {
                isDones.forEachIndexed { index, value ->
                    isDones[index] = false
                }
                // View calls are posted to the UI thread rather than made from the OSS callback.
                HttpUtils.runOnUiThread {

                    presenter.currentView()?.onUploadFinish()
                    presenter.currentView()?.uoLoadFiles(urls)
                }
            }
        }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) = synchronized(isDones) {
        // A failed upload also counts as done, so the batch still completes. The view then gets
        // every key, including this one.
        isDones[index] = true
        isDones.all {
            it

        }.let {
            if (it) {
                isDones.forEachIndexed { index, value ->
                    isDones[index] = false
                }
                HttpUtils.runOnUiThread {

                    presenter.currentView()?.onUploadFinish()
                    presenter.currentView()?.uoLoadFiles(urls)
                }
            }
        }
    }


}
