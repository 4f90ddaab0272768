/*
 * Binds local video entries to rows, with a preview loaded by Glide from the file path and the
 * entry's name as its label.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.good.theater.player.R

class VideoAdapter: BaseQuickAdapter<LocalSourceEntity, BaseViewHolder>(R.layout.adapter_video_item) {
    override fun convert(holder: BaseViewHolder, item: LocalSourceEntity) {

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        val tvName = holder.getView<TextView>(R.id.tvName)
        // No separate thumbnail is stored; the preview comes from the media path itself.
        Glide.with(iv_image.context).load(item.path).into(iv_image)
        tvName.text = item.name
    }
}
