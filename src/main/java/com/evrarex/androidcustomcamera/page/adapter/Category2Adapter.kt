/*
 * Binds variety entries to category rows: Glide loads the entry's image into the picture view, the
 * title becomes the name, and the type string fills the description line.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.evrarex.androidcustomcamera.entity.VarietyEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.good.theater.player.R

class Category2Adapter: BaseQuickAdapter<VarietyEntity, BaseViewHolder>(R.layout.adapter_category_item) {
    override fun convert(holder: BaseViewHolder, item: VarietyEntity) {

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        // Each bind issues a new load into the reused view.
        Glide.with(iv_image.context).load(item.img).into(iv_image)
        tvName.text = item.title
        tvDes.text = item.type
    }
}
