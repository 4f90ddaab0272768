/*
 * A singleton that opens the database on first access and forwards each call unchanged to
 * MovieDao. Every method runs synchronously on the caller's thread, relying on the database's
 * main-thread allowance.
 */
package com.evrarex.androidcustomcamera.db

import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.entity.VarietyEntity

object DBManager {
    /**
     * Object initialization runs on first touch of DBManager, so that first call pays the database
     * open and asset copy.
     */
    private val db = AppDataBase.init()
    private val dao:MovieDao = db.movieDao()

    fun getMovieBy3(limit:Int,offset:Int) : List<Movie> {
     return dao.queryPageComic3(limit = limit, offset = offset)
    }

    fun queryMovieById(id:Int) : Movie {
        return dao.getInfoById(id = id)
    }

    fun queryVarietyCategory(tag:String) : List<VarietyEntity> {
        return dao.queryVarietyCategory(cateId = tag)
    }

    fun queryCategory2(tag:String) : List<Movie> {
        return dao.queryCategory2(cateId = tag)
    }

    fun queryCategory1(tag:String): List<Movie> {
        return dao.queryCategory1(tag)
    }

    fun queryVarietyById(id:Int) : VarietyEntity {
       return dao.getVarietyInfoById(id = id)
    }

    /**
     * Room's default ABORT strategy applies, so a duplicate primary key in the list fails the
     * insert call.
     */
    fun insertSource(localSourceEntity: List<LocalSourceEntity>) {
        dao.insert(localSourceEntity)
    }

    fun querySource(type:Int):List<LocalSourceEntity> {
        return  dao.querySource(type = type)
    }

}
