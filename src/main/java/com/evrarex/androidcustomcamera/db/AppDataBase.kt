/*
 * Defines the Room database over five entity tables, seeded from a bundled asset file. Each call
 * to the companion's init builds a fresh instance under a class lock and stores it. Callers then
 * reach the tables only through movieDao.
 */
package com.evrarex.androidcustomcamera.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.entity.Category
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.entity.VarietyCateEntity
import com.evrarex.androidcustomcamera.entity.VarietyEntity

/**
 * The prepackaged asset must match these entities at version 1, or Room rejects it when opening.
 */
@Database(
    entities = [
        Movie::class, Category::class, LocalSourceEntity::class, VarietyEntity::class,
        VarietyCateEntity::class
    ],
    version = 1, exportSchema = false
)
abstract class AppDataBase : RoomDatabase(){
    abstract fun movieDao(): MovieDao
    companion object {
        private lateinit var instance : AppDataBase
        fun init() : AppDataBase {
            synchronized(AppDataBase::class) {
                // On first open Room copies db/movies.db from assets, and allowMainThreadQueries
                // lets DAO calls run on the UI thread without throwing.
                instance =
                    Room.databaseBuilder(MyApplication.getContext(), AppDataBase::class.java, "movies.db")
                        .createFromAsset("db/movies.db").allowMainThreadQueries()
                    .build()
            }
            return instance
        }
    }

}
