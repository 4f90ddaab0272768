package com.evrarex.androidcustomcamera.blocks.ffmpeg

import android.os.Environment

/**
 * Top-level value read once, when this file's class first loads.
 */
val absolutePath = Environment.getExternalStorageDirectory().absolutePath
