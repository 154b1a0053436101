/*
 * Uploads the picked images to OSS object storage and then posts the release. uoLoadFiles builds
 * one object key per image and starts one upload for each, and every ReleaseUploadCallback shares
 * the same key list and done flags. Once the whole batch has reported back, the callbacks hand the
 * keys to the view. addQz turns keys into the photo field of the post request and passes the
 * server's info to the view. onUploadStart is sent first, and onUploadFinish follows when the
 * batch ends.
 */
package com.pririren.tianyuweishi.ui.discover.release

import com.pririren.tianyuweishi.ui.account.UserInfoModel
import com.pririren.tianyuweishi.util.oss.OSSOperUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.OkGo
import lnkj.lnlibrary.helper.mvp.BasePresenterImpl
import lnkj.lnlibrary.helper.net.Net
import lnkj.lnlibrary.helper.net.ResponseResult
import lnkj.lnlibrary.helper.net.callback.CallbackListener
import lnkj.lnlibrary.util.utilcode.FileUtils
import lnkj.lnlibrary.util.utilcode.TimeUtils
import java.io.File
import java.text.SimpleDateFormat

class ReleasePresenter : BasePresenterImpl<ReleaseContract.View>(), ReleaseContract.Presenter {

    // Lets the upload callbacks reach the view, which is protected in the base class.
    internal fun currentView(): ReleaseContract.View? = mView

    override fun uoLoadFiles(arrayList: MutableList<LocalMedia>) {
        mView?.onUploadStart()
        // One flag per image. The three lists are index-aligned with arrayList, so entry i of each
        // belongs to image i.
        val isDones = ArrayList<Boolean>()
        val files = ArrayList<File>();
        val urls = ArrayList<String>();
        arrayList.forEach { value ->
            val file: File;
            // A compressed image is uploaded from its compressed copy, and any other image from
            // its original path.
            if (value.isCompressed) {
                file = File(value.compressPath)

            } else {
                file = File(value.path)

            }
            files.add(file)
            urls.add(
                "android_images/" + UserInfoModel.getUser().id + "/" + TimeUtils.getNowString(
                    SimpleDateFormat("yyyyMMddHHmmss")
                ) + "_" + FileUtils.getFileName(file)
            )
            isDones.add(false)
        }
        // Uploads start only after all lists are filled, because each callback checks every flag
        // in isDones and rewrites entries in urls.
        arrayList.forEachIndexed { index, value ->
            OSSOperUtils.newInstance(OkGo.getInstance().context)
                .putObjectMethod(
                    urls.get(index),
                    files[index].path,
                    ReleaseProgressCallback(), ReleaseUploadCallback(index, this@ReleasePresenter, urls, isDones)
                )

        }
        // With no images there is no upload to report back, so the post goes on at once.
        if (arrayList.isEmpty()) { mView?.onUploadFinish(); mView?.uoLoadFiles(urls) }




    }

    override fun addQz(urls: MutableList<String>, content: String) {

        // Each key becomes the bucket address plus the key, and the entries are joined by commas.
        // ["a","b"] gives "<bucket>a,<bucket>b", and an empty list gives "".
        var imgs = ""
        urls.forEach { url ->
            imgs = imgs + "http://media-bucket.oss.example/" + url + ","
        }
        // Drops the trailing comma (there is none when there are no keys).
        imgs = imgs.removeSuffix(",")



        // The names and values arrays pair up by position: photo gets imgs and content gets
        // content.
        Net.getInstance().post(
            "https://app-backend.example/api/Find/addQz", arrayOf("photo","content"), arrayOf(imgs,content),
            object : CallbackListener<ResponseResult>() {
                override fun onSucceed(response: ResponseResult) {
                    super.onSucceed(response)

                    mView?.addQz(response.info)
                }

                // Failure goes only to the base handler, and the view gets no call.
                override fun onFailed(response: ResponseResult) {
                    super.onFailed(response)
                }
            })
    }

}
