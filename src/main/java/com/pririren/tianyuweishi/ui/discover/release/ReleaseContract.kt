package com.pririren.tianyuweishi.ui.discover.release

import com.luck.picture.lib.entity.LocalMedia

import lnkj.lnlibrary.helper.mvp.BasePresenter
import lnkj.lnlibrary.helper.mvp.BaseView

/**
 *描述：发布的契约类
 */
class ReleaseContract {
    interface View : BaseView {
        fun addQz(msg: String)
        fun onUploadStart()
        fun onUploadFinish()
        /**
         * Receives the upload result as strings, which are then used for the post.
         */
        fun uoLoadFiles(arrayList: MutableList<String>)


    }

    interface Presenter : BasePresenter<View> {
        /**
         * Uploads the picked media and reports back through View.uoLoadFiles once every file is uploaded.
         */
        fun uoLoadFiles(arrayList: MutableList<LocalMedia>)
        fun addQz(urls: MutableList<String>, content: String)
    }
}
