/*
 * Binds movies to category rows, loading the poster with Glide and showing the name. The
 * description shows the alternate titles or, failing those, the movie type.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.evrarex.androidcustomcamera.entity.Movie
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.good.theater.player.R

class CategoryAdapter: BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.adapter_category_item) {
    override fun convert(holder: BaseViewHolder, item: Movie) {

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        Glide.with(iv_image.context).load(item.img).into(iv_image)
        tvName.text = item.name
        // A null or empty otherTitles falls back to movieType; any other value, even blank spaces,
        // is shown as is.
        if (item.otherTitles == null || item.otherTitles == "") {
            tvDes.text = item.movieType
        } else {
            tvDes.text = item.otherTitles
        }
    }
}
