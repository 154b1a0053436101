/*
 * Draws each grid row. A photo entry (src 0) loads its local path through ImageLoader and shows
 * its delete icon, while any other entry loads src with Glide and hides the icon.
 */
package com.pririren.tianyuweishi.ui.discover.release

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pririren.tianyuweishi.R

import lnkj.lnlibrary.util.ImageLoader

class ReleaseAdapter(data: MutableList<PhotoBean>) : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_release, data) {
    override fun convert(helper: BaseViewHolder?, item: PhotoBean?) {
        val iv = helper?.getView<ImageView>(R.id.iv)
        val iv_delete = helper?.getView<ImageView>(R.id.iv_delete)
        // Delete taps go to the activity's child-click listener, which removes the row by its
        // position.
        helper?.addOnClickListener(R.id.iv_delete)
        if(item != null && item.src == 0){
            ImageLoader.loadImageLocal(mContext,iv,item.path)
            if (iv_delete != null) {
                iv_delete.visibility = View.VISIBLE
            }
        }else{
            Glide.with(mContext).load(item?.src).into(iv!!)
            if (iv_delete != null) {
                iv_delete.visibility = View.GONE
            }
        }

    }
}
