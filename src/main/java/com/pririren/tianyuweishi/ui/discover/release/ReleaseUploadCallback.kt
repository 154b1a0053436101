package com.pririren.tianyuweishi.ui.discover.release

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lzy.okgo.utils.HttpUtils
import lnkj.lnlibrary.util.utilcode.ToastUtils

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
        // Once every file has reported back, reset the flags and hand the object keys to the view,
        // or, when a file failed (its key blanked), tell the user instead of posting.
        isDones.all {
            it

        }.let {
            if (it) {
                isDones.forEachIndexed { i, value ->
                    isDones[i] = false
                }
                // View calls are posted to the UI thread rather than made from the OSS callback.
                HttpUtils.runOnUiThread {

                    presenter.currentView()?.onUploadFinish()
                    if (urls.contains("")) ToastUtils.showShort("图片上传失败") else presenter.currentView()?.uoLoadFiles(urls)
                }
            }
        }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) = synchronized(isDones) {
        // A failed upload also counts as done, so the batch still completes. Its key is blanked, so
        // the batch is reported as failed and nothing is posted.
        isDones[index] = true
        urls[index] = ""
        isDones.all {
            it

        }.let {
            if (it) {
                isDones.forEachIndexed { i, value ->
                    isDones[i] = false
                }
                HttpUtils.runOnUiThread {

                    presenter.currentView()?.onUploadFinish()
                    ToastUtils.showShort("图片上传失败")
                }
            }
        }
    }


}
