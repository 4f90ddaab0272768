package com.evrarex.androidcustomcamera.frame.net

import com.evrarex.androidcustomcamera.base.MyApplication
import com.good.theater.player.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's services on Retrofit with Gson, against the config server the base_url setting names.
 */
class RetrofitManager {
    /**
     * The base URL is read when each manager is built. Retrofit rejects a base URL that does not
     * end in "/".
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(MyApplication.getContext().getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
