/*
 * Feeds movies into a banner, loading each one's image into its page and passing taps to one
 * listener set through setOnItemClickListener.
 */
package com.evrarex.androidcustomcamera.page.adapter

import android.widget.ImageView
import com.evrarex.androidcustomcamera.entity.Movie
import com.bumptech.glide.Glide
import com.good.theater.player.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<Movie>() {

    /**
     * This stays null until setOnItemClickListener runs, so taps before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun bindData(holder: BaseViewHolder<Movie>, data: Movie, position: Int, pageSize: Int) {
        val iv_banner_image = holder.findViewById(R.id.iv_banner_image) as ImageView
        // No load is started when the movie has no image.
        if (data.img != null) {
            Glide.with(iv_banner_image.context).load(data.img).into(iv_banner_image)
        }
        // The listener is reassigned on each bind, so a click reports the movie now bound to this
        // page.
        iv_banner_image.setOnClickListener {
            onItemClickListener?.onItemClick(data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {

        return R.layout.adapter_home_banner
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: Movie?)
    }
}
