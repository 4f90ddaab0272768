/*
 * Room entity for the video_variety table, holding one entry's image, title, type and text per
 * row.
 */
package com.evrarex.androidcustomcamera.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id property is stored in a column named vid, so raw SQL queries must use vid rather than id.
 */
@Entity(tableName = "video_variety")
data class VarietyEntity(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "vid") val id:Int? = 0
                         ,val img: String?
                         ,val title: String?
                         ,val type: String?
                         ,val content: String?
                         ,val tag: String? = null
                         ,val rating: String? = null)
