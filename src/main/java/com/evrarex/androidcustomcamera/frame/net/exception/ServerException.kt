package com.evrarex.androidcustomcamera.frame.net.exception

/**
 * A reply whose code is not 200.
 */
class ServerException(val code: Int, val msg: String?) : RuntimeException(msg)
