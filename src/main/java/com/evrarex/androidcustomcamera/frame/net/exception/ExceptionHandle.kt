package com.evrarex.androidcustomcamera.frame.net.exception

import retrofit2.HttpException
import java.io.IOException

/**
 * Turns any failure of a request into a code and a message the user can be shown.
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val NETWORK_ERROR = 1002

    class ResponseThrowable(val code: Int, override val message: String?) : Exception(message)

    /**
     * The first matching branch wins. HTTP failures keep their status as the code, every
     * IOException becomes 1002, and anything else becomes 1000 with its own message.
     */
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ServerException -> ResponseThrowable(e.code, e.msg)
        is HttpException -> ResponseThrowable(e.code(), "网络错误(${e.code()})")
        is IOException -> ResponseThrowable(NETWORK_ERROR, "网络连接失败,请稍后再试")
        else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误")
    }
}
