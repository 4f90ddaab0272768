/*
 * Runs AppDownloadBuilder under Robolectric. The first test checks that chained setters read back
 * what was set, including a length beyond the Int range, and that the defaults for progress
 * interval and MIME type hold. It also checks that the builder keeps the application as its
 * context even when given an activity. The second test checks that complete handlers keep the
 * order they were added in, skip null and ignore a repeat.
 */
package com.evrarex.androidcustomcamera

import com.evrarex.androidcustomcamera.base.MyApplication
import com.ss.android.socialbase.appdownloader.AppDownloadBuilder
import com.ss.android.socialbase.downloader.constants.EnqueueType
import com.ss.android.socialbase.downloader.depend.IDownloadCompleteHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric provides the Android runtime, so the activity and MyApplication.getInstance() exist
 * in a plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class AppDownloadBuilderTest {
    @Test
    fun aRequestBuiltWithChainedSettersReadsBackAndKeepsTheApplication() {
        // The builder is given an activity here, yet the first assertion expects it to hold the
        // application instead.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val builder = AppDownloadBuilder(activity, "https://example.org/app.apk")
            .setFileName("app.apk").setAppName("好剧影院").setSavePath("/sdcard/Download")
            .setMaxRetryTimes(2).setExpectedLength(5_000_000_000L).setCheckCertificate(false)
            .setEnqueueType(EnqueueType.ENQUEUE_NONE).setAutoInstall(false)
        assertSame(MyApplication.getInstance(), builder.context)
        assertEquals("https://example.org/app.apk", builder.downloadUrl)
        assertEquals("app.apk", builder.fileName)
        assertEquals("好剧影院", builder.appName)
        assertEquals("/sdcard/Download", builder.savePath)
        assertEquals(2, builder.maxRetryTimes)
        // 5,000,000,000 is larger than Int.MAX_VALUE (2,147,483,647), so this check fails if the
        // length passes through an int anywhere.
        assertEquals(5_000_000_000L, builder.expectedLength)
        assertFalse(builder.isCheckCertificate)
        assertFalse(builder.isAutoInstall)
        // Neither value is set in the chain above, so these assertions check the builder's
        // defaults.
        assertEquals(150, builder.progressInterval)
        assertEquals("application/vnd.android.package-archive", builder.mimeType)
    }

    @Test
    fun completeHandlersAreAddedOnceInOrderAndNullIsIgnored() {
        val first = object : IDownloadCompleteHandler {}
        val second = object : IDownloadCompleteHandler {}
        val builder = AppDownloadBuilder(MyApplication.getInstance(), "https://example.org/app.apk")
            .addCompleteHandler(first).addCompleteHandler(null).addCompleteHandler(second).addCompleteHandler(first)
        // first was added twice and null once, yet the list holds just two handlers, in the order
        // they were first added.
        assertEquals(listOf(first, second), builder.completeHandlers)
    }
}
