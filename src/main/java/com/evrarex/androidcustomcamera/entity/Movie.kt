/*
 * Room entity for the movie table, keeping one movie's descriptive fields, mostly as nullable
 * strings, with status an Int.
 */
package com.evrarex.androidcustomcamera.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id, tag, status and releaseTime have defaults; every other column must be passed
 * explicitly, even if as null.
 */
@Entity(tableName = "movie")
data class Movie(@PrimaryKey(autoGenerate = true) val id:Int? = 0
                 ,val name: String?
                 ,val movieContentType: String?
                 ,val img: String?
                 ,val rating: String?
                 ,val directors: String?
                 ,val actors: String?
                 ,val locationName: String?
                 ,val videoUrl: String?
                 ,val otherTitles: String?
                 ,val movieType: String?
                 ,val story: String?
                 ,val content: String?
                 ,val tag: String? = null
                 ,val status: Int? = null
                 ,val releaseTime: String? = null)
