package com.evrarex.androidcustomcamera.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category of variety shows of the bundled catalogue.
 */
@Entity(tableName = "variety_category")
data class VarietyCateEntity(@PrimaryKey val id: Int, val name: String?)
