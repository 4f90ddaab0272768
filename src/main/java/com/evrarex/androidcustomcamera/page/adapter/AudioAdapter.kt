/*
 * Binds local audio entries to rows that show a fixed default artwork, since no per-item picture
 * is loaded, beside the entry's name.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.good.theater.player.R

class AudioAdapter: BaseQuickAdapter<LocalSourceEntity, BaseViewHolder>(R.layout.adapter_audio_item) {
    override fun convert(holder: BaseViewHolder, item: LocalSourceEntity) {

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        val tvName = holder.getView<TextView>(R.id.tvName)
        // This is set on every bind, so a recycled row always shows the default artwork.
        iv_image.setImageResource(R.drawable.ic_default_audio_image)
        tvName.text = item.name
    }
}
