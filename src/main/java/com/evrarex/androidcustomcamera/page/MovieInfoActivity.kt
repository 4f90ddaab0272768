/*
 * Shows the details of one movie. The movie id and name come from the launching intent, and the
 * name becomes the screen title. The record is then read through DBManager inside a
 * lifecycle-bound coroutine and spread over the image and text views. initParamConfig makes the
 * title bar and status area black with light status-bar text, to suit the white title.
 */
package com.evrarex.androidcustomcamera.page

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evrarex.androidcustomcamera.databinding.ActivityMoviesInfoBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.frame.BaseActivity
import com.bumptech.glide.Glide
import com.good.theater.player.R
import kotlinx.coroutines.launch

class MovieInfoActivity:BaseActivity<ActivityMoviesInfoBinding>() {
    override fun initParamConfig() {
        super.initParamConfig()
        setTitleBarBackgroundColor(R.color.black)
        setStatusViewColor(R.color.black)
        statusBarDarkFont = false
    }

    override fun setViewBinding(): ActivityMoviesInfoBinding {
        return ActivityMoviesInfoBinding.inflate(layoutInflater)
    }

    override fun onInitData() {

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // A missing "movieId" extra falls back to 1, so such a launch shows movie 1 instead of
        // failing.
        val movieId = intent.getIntExtra("movieId", 1)
        val movieName = intent.getStringExtra("movieName")
        // If the "movieName" extra is absent, toString on the null value makes the title the
        // literal text "null".
        setCenterMainTitle(movieName.toString(),R.color.white)
        setLeftImage(R.drawable.ic_image_return)
        // The query and the view updates run in a coroutine tied to the activity lifecycle, so the
        // work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val movie=DBManager.queryMovieById(movieId)

            Glide.with(mContext).load(movie.img).into(mBinding.ivImage)
            mBinding.tvComicName.text=movie.name.toString()
            mBinding.tvType.text="类型:${movie.movieType}"
            mBinding.tvHot.text="人气：${movie.rating}"
            mBinding.tvTheme.text=movie.otherTitles.toString()
            mBinding.tvAuthor.text="作者:${movie.directors}"
            mBinding.tvAction.text="剧情介绍:${movie.content}"

        }

    }


}
