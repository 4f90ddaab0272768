/*
 * Shows one variety-show record. It reads an id (default 1) and a name from the launching intent,
 * uses the name as the title, and queries DBManager inside a lifecycle-bound coroutine. Only the
 * image and the content text are filled. As on the movie screen, the bars are black with light
 * status-bar text.
 */
package com.evrarex.androidcustomcamera.page

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.evrarex.androidcustomcamera.databinding.ActivityVarietyInfoBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.frame.BaseActivity
import com.bumptech.glide.Glide
import com.good.theater.player.R
import kotlinx.coroutines.launch

class VarietyInfoActivity:BaseActivity<ActivityVarietyInfoBinding>() {
    override fun initParamConfig() {
        super.initParamConfig()
        setTitleBarBackgroundColor(R.color.black)
        setStatusViewColor(R.color.black)
        statusBarDarkFont = false
    }

    override fun setViewBinding(): ActivityVarietyInfoBinding {
        return ActivityVarietyInfoBinding.inflate(layoutInflater)
    }

    override fun onInitData() {

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val movieId = intent.getIntExtra("movieId", 1)
        val movieName = intent.getStringExtra("movieName")
        // A missing "movieName" extra makes the title the literal text "null".
        setCenterMainTitle(movieName.toString(),R.color.white)
        setLeftImage(R.drawable.ic_image_return)
        lifecycleScope.launch {
            val movie=DBManager.queryVarietyById(movieId)
            Glide.with(mContext).load(movie.img).into(mBinding.ivImage)
            // The content is parsed as HTML, so its markup shows as styled text rather than raw
            // tags.
            mBinding.tvAction.text=Html.fromHtml(movie.content)
        }
    }

}
