/*
 * Lets the user write a post with up to nine photos and submit it through the presenter. The
 * grid's list `been` holds photo entries (src 0, path set) and, while there is room, one add tile
 * whose src is a drawable id. Tapping the tile opens the picker, whose result comes back in
 * onActivityResult as request 188 and rebuilds the list. Submit runs in order: the presenter
 * uploads the photos and calls back uoLoadFiles with a list of strings, that callback calls addQz
 * with the text, and the addQz callback shows the message and closes the screen. onUploadStart and
 * onUploadFinish show and hide the progress dialog around the upload.
 */
package com.pririren.tianyuweishi.ui.discover.release

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.Window

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pririren.tianyuweishi.R
import com.pririren.tianyuweishi.util.Constants
import com.pririren.tianyuweishi.util.CustomPicturePreviewActivity
import com.pririren.tianyuweishi.util.MyProgressDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.android.synthetic.main.activity_release.*
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity
import lnkj.lnlibrary.util.utilcode.ToastUtils

class ReleaseActivity : MVPBaseActivity<ReleaseContract.View, ReleasePresenter>(), ReleaseContract.View {

    var adapter: ReleaseAdapter? = null
    /**
     * Built in initDialog, which onFirstIn calls first, so the upload callbacks find it set.
     */
    protected var dialog: MyProgressDialog? = null
    /**
     * Last step of submit: shows the presenter's message and finishes the activity.
     */
    override fun addQz(msg: String) {
        ToastUtils.showShort(msg)
        finish()
    }

    override fun onUploadStart() {
        if (dialog != null) dialog!!.show()
    }

    override fun onUploadFinish() {
        if (dialog != null) dialog!!.dismiss()
    }

    /**
     * Second step of submit: passes the strings from the upload on to addQz, together with the
     * text as it is when this callback runs.
     */
    override fun uoLoadFiles(arrayList: MutableList<String>) {
        mPresenter?.addQz(arrayList,et_content.text.toString())
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_release
    }


    /**
     * Rows of the grid: an entry with src 0 is a picked photo shown from its path; any other src
     * is the add tile's drawable.
     */
    var been: MutableList<PhotoBean> = mutableListOf()


    override fun onFirstIn(savedInstanceState: Bundle?) {
        initDialog()
        tvTitle.text = "发布"

        rv.layoutManager =GridLayoutManager(context,3)
        // The adapter starts empty and then receives `been`, which holds only the add tile at this
        // point.
        adapter = ReleaseAdapter(ArrayList<PhotoBean>())
        adapter?.bindToRecyclerView(rv)
        var bean: PhotoBean = PhotoBean()
        bean.src = R.mipmap.detail_button_add
        been.add(bean)
        adapter?.setNewData(been)

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: PhotoBean? = this@ReleaseActivity.adapter?.getItem(position)
                // A null item or any nonzero src is treated as the add tile. The picker limit is 9
                // minus the photos already in the grid, so 3 photos leave 6 to pick.
                if (item == null || item?.src != 0) {
                    // 进入相册
                    PictureSelector.create(this@ReleaseActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectNum - been.count { it.src == 0 })
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .imageFormat(PictureMimeType.PNG)
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .setOutputCameraPath("/TianYu")
                            .enableCrop(false)
                            .compress(true)
                            .isGif(true)
                            .compressSavePath(path)
                            .cropCompressQuality(50)
                            .minimumCompressSize(60)
                            .synOrAsy(true)
                            .forResult(188)
                } else {
                    // Tapping any photo previews every photo in grid order, always starting at the
                    // first one rather than the tapped one.
                    var selectList = java.util.ArrayList<LocalMedia>()
                    this@ReleaseActivity.adapter?.data?.forEach {
                        if (it != null && it?.src == 0) {
                            var bean = LocalMedia()
                            bean.path = it.path
                            selectList.add(bean)
                        }
                    }
                    val intent = Intent(this@ReleaseActivity.application, CustomPicturePreviewActivity::class.java)
                    intent.putExtra("previewSelectList", selectList)
                    intent.putExtra("position",0)
                    startActivity(intent)
                }
            }

        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.iv_delete ->  {
                        // Removes the tapped row from the adapter's list and redraws the whole
                        // grid.
                        this@ReleaseActivity.adapter?.data?.removeAt(position)
                        this@ReleaseActivity.adapter?.notifyDataSetChanged()
                    }

                }

            }

        })
        tv_submit.setOnClickListener({
            // Empty text stops submit before any upload. Photos are optional, so an empty list
            // reaches the presenter when only the add tile is present.
            if (et_content.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            // Only photo rows (src 0) are uploaded, each wrapped as LocalMedia carrying just its
            // path, which is the compressed path when the picker compressed it.
            mPresenter?.uoLoadFiles(adapter!!.data.filter { it.src == 0 }.map { LocalMedia().apply { this.path = it.path } }.toMutableList())


        })
    }

    /**
     * The latest picker result only; the grid keeps earlier picks, and submit uploads the grid's photos.
     */
    private var selectList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Cap on photos in the grid; it sets both the picker limit and whether the add tile returns.
     */
    private var maxSelectNum = 9
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 ->{
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // 去掉添加按钮
                    for(i in 0.until(been.size)) {
                        // Drops the add tile before appending, so new photos land after the
                        // existing ones and the tile can be re-added last.
                        if (been[i].src != 0) {
                            been.removeAt(i)
                        }
                    }

                    selectList.forEach({
                        val photoBean = PhotoBean()
                        // Compressed output is preferred, so the stored path points into the
                        // compress directory from `path`.
                        if (it.isCompressed)
                            photoBean.path = it.compressPath
                        else
                            photoBean.path = it.path
                        been.add(photoBean)
                    })
                    // The add tile comes back only while the grid holds fewer than maxSelectNum photos.
                    if (been.size < maxSelectNum) {

                        // For example, 3 photos plus 6 new gives 9 rows and no tile; 3 plus 2
                        // gives 5 photos followed by the tile.
                        var bean: PhotoBean = PhotoBean()
                        bean.src = R.mipmap.detail_button_add
                        been.add(bean)
                    }
                    // Hands the rebuilt list to the adapter, which redraws the grid.
                    adapter?.setNewData(been)
                }
            }
        }
    }

    override fun initView_Bindings() {
        btnLeft.setOnClickListener({
            onBackPressed()
        })
    }

    override fun onReady() {
    }

    override fun onDestroyed() {
    }

    override fun onPaused() {
    }
    protected fun initDialog() {
        dialog = MyProgressDialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Shows the dialog only when it is not already showing; hideDialog mirrors this and dismisses
     * only when it is showing.
     */
    protected fun showDialog() {
        if (dialog != null && !dialog!!.isShowing) dialog!!.show()
    }

    protected fun hideDialog() {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()

    }

    /**
     * The getter runs on each read: it creates the IMAGE_PATH directory if needed and returns it
     * as the picker's compress output folder.
     */
    private val path: String
        private get() {
            val path = Constants.IMAGE_PATH
            File(path).mkdirs()
            return path
        }
}
