/*
 * Room row for the local_source table; the type property is stored in a column named partId.
 */
package com.evrarex.androidcustomcamera.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_source")
class LocalSourceEntity(@PrimaryKey(autoGenerate = true) val id:Int?=null,val path:String?,@ColumnInfo(name = "partId") val type:Int?,val name:String?,val mimeType:String?)
