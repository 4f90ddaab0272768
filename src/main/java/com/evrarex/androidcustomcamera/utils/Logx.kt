package com.evrarex.androidcustomcamera.utils

import android.util.Log
import com.evrarex.androidcustomcamera.base.MyApplication

/**
 * Error-level log lines, written only while MyApplication.DEBUG is on.
 */
object Logx {
    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (MyApplication.DEBUG) {
            // A null message is logged as the text "null".
            Log.e(tag, msg.toString())
        }
    }
}
