/*
 * Shows each local media entry as a picture only, with Glide loading the entry's file path into
 * the row's image view; no name or other text is bound.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.good.theater.player.R

class ImageAdapter : BaseQuickAdapter<LocalSourceEntity, BaseViewHolder>(R.layout.adapter_image_item) {
    override fun convert(holder: BaseViewHolder, item: LocalSourceEntity) {

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        Glide.with(iv_image.context).load(item.path).into(iv_image)
    }
}
