/*
 * Converts dp to pixels and reports the screen size in pixels or dp, all from the given context's
 * display metrics.
 */
package com.evrarex.androidcustomcamera.utils

import android.content.Context

/**
 * Converts dp to pixels and reads the screen size in dp and in pixels.
 */
object DensityUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5, which becomes 28 px.
     */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * This truncates rather than rounds: 1080 px at density 2.75 is 392.7, reported as 392 dp.
     */
    fun getScreenWidthDp(context: Context): Int =
        (getScreenWidthInPx(context) / context.resources.displayMetrics.density).toInt()

    fun getScreenHeightDp(context: Context): Int =
        (getScreenHeight(context) / context.resources.displayMetrics.density).toInt()
}
