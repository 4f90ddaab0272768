package com.evrarex.androidcustomcamera.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A film category of the bundled catalogue.
 */
@Entity(tableName = "category")
data class Category(@PrimaryKey val id: Int, val name: String?)
