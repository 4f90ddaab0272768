/*
 * Room queries over the movie, video_variety and local_source tables: paging, lookup by id, tag
 * substring search and source insert.
 */
package com.evrarex.androidcustomcamera.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.entity.VarietyEntity

@Dao
interface MovieDao {
    /**
     * Only rows with status 3, oldest release first; limit 10, offset 20 returns rows 21 to 30.
     */
    @Query("select * from movie where status =3 order by releaseTime limit :limit offset :offset")
    fun queryPageComic3(limit:Int,offset:Int) : List<Movie>

    @Query("select * from movie where id = :id")
    fun getInfoById(id:Int) : Movie

    /**
     * LIKE '%tag%' matches anywhere, so tag "a" also hits "drama"; only the ten highest rated rows
     * return.
     */
    @Query("select * from movie where tag like '%' || :tag || '%' order by rating desc limit 10")
    fun queryCategory1(tag: String): List<Movie>

    @Query("select * from movie where tag like '%' || :cateId ||'%' order by rating desc limit 10")
    fun queryCategory2(cateId: String): List<Movie>

    /**
     * Same substring match and ten-row cap, over the variety table.
     */
    @Query("select * from video_variety where  tag like '%' || :cateId ||'%' order by rating desc limit 10")
    fun queryVarietyCategory(cateId: String): List<VarietyEntity>

    @Query("select * from video_variety where vid = :id")
    fun getVarietyInfoById(id:Int) : VarietyEntity

    @Insert
    fun insert(localSourceEntity:List<LocalSourceEntity>)

    /**
     * No ORDER BY, so which twenty matching rows return is up to SQLite.
     */
    @Query("select * from local_source where partId = :type limit 20")
    fun querySource(type:Int) : List<LocalSourceEntity>


}
