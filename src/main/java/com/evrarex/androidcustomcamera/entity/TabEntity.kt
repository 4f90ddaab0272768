package com.evrarex.androidcustomcamera.entity

/**
 * One bottom tab: the fragment it shows and the tag that fragment is kept under.
 */
data class TabEntity(val fragmentClass: Class<*>, val tag: String)
