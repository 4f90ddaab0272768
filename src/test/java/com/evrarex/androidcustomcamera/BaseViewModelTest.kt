/*
 * Checks how BaseViewModel.handResForResult turns a parsed Results reply into the first value of
 * its flow, and how ExceptionHandle maps thrown errors to codes. Replies are built from JSON with
 * Gson, so each test sets the code, message and data as a server would send them. Code 200 keeps
 * the data or fills it in. Any other code ends the flow with a ServerException, whose code and
 * message ExceptionHandle then reports.
 */
package com.evrarex.androidcustomcamera

import com.evrarex.androidcustomcamera.entity.Results
import com.evrarex.androidcustomcamera.frame.BaseViewModel
import com.evrarex.androidcustomcamera.frame.net.exception.ExceptionHandle
import com.evrarex.androidcustomcamera.frame.net.exception.ServerException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

class BaseViewModelTest {
    /**
     * An empty anonymous subclass is enough, since only the request helpers inherited from
     * BaseViewModel are under test.
     */
    private val viewModel = object : BaseViewModel() {}

    /**
     * Every field has a default, so the filler expected for a missing data object is Page("none",
     * 0).
     */
    data class Page(val title: String = "none", val size: Int = 0)

    /**
     * Here title has no default, which is the case where no filler object is expected and data
     * stays null.
     */
    data class Required(val title: String)

    /**
     * The reified T lets the TypeToken keep the full generic type, so Gson builds
     * Results<List<String>> or Results<Page> rather than an erased Results.
     */
    private inline fun <reified T> reply(json: String): Results<T> =
        Gson().fromJson(json, object : TypeToken<Results<T>>() {}.type)

    @Test
    fun code200WithoutDataGivesAnEmptyListOrADefaultObject() = runBlocking {
        val list = viewModel.handResForResult { reply<List<String>>("""{"code":200,"msg":"ok"}""") }.first()
        assertEquals(emptyList<String>(), list.data)
        val page = viewModel.handResForResult { reply<Page>("""{"code":200,"msg":"ok"}""") }.first()
        assertEquals(Page(), page.data)
        val required = viewModel.handResForResult { reply<Required>("""{"code":200,"msg":"ok"}""") }.first()
        assertNull(required.data)
    }

    @Test
    fun code200WithDataKeepsIt() = runBlocking {
        val page = viewModel.handResForResult { reply<Page>("""{"code":200,"data":{"title":"t","size":3}}""") }.first()
        assertEquals(Page("t", 3), page.data)
    }

    @Test
    fun anotherCodeFailsWithAServerExceptionThatExceptionHandleReports() = runBlocking {
        val error = runCatching {
            viewModel.handResForResult { reply<Page>("""{"code":500,"msg":"down"}""") }.first()
        }.exceptionOrNull()
        assertTrue(error is ServerException)
        // The non-null assertion relies on the type check above having found an error.
        val handled = ExceptionHandle.handleException(error!!)
        assertEquals(500, handled.code)
        assertEquals("down", handled.message)
    }

    @Test
    fun exceptionHandleGivesHttpAndNetworkErrorsTheirCodes() {
        // A 404 error response with an empty body; the handled code must equal the HTTP status.
        val http = HttpException(Response.error<Any>(404, ResponseBody.create(null, "")))
        assertEquals(404, ExceptionHandle.handleException(http).code)
        // A connection failure maps to NETWORK_ERROR, and an unrelated exception maps to UNKNOWN.
        assertEquals(ExceptionHandle.NETWORK_ERROR, ExceptionHandle.handleException(ConnectException()).code)
        assertEquals(ExceptionHandle.UNKNOWN, ExceptionHandle.handleException(IllegalStateException("x")).code)
    }
}
