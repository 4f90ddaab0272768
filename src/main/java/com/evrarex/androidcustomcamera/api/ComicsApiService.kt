/*
 * Declares a Retrofit endpoint that fetches an advert config for a key, as a suspending GET
 * request.
 */
package com.evrarex.androidcustomcamera.api

import com.evrarex.androidcustomcamera.entity.AdvertEntity
import com.evrarex.androidcustomcamera.entity.Results

import retrofit2.http.GET
import retrofit2.http.Query

interface ComicsApiService {
    @GET("queryConfigByKey")
     suspend fun getAdvertCode(@Query("key") key:String): Results<AdvertEntity>
}
