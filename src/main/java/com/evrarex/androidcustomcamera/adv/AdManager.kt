/*
 * Wraps the ad SDK behind one shared instance: init sets the SDK up, then start runs it and
 * records the outcome in shared flags. showNativeExpressAd and showSplashAd first check values
 * from Constants (code ids, adDisable, vacation, channel) and then hand off to a new
 * NativeExpressAd or SplashAd. Each of those builds its loader from getAdManager. init must come
 * before start. A failed start sets Constants.adDisable, which makes both show methods bail out.
 */
package com.evrarex.androidcustomcamera.adv

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import com.evrarex.androidcustomcamera.Constants
import com.evrarex.androidcustomcamera.utils.Logx
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdManager {

    companion object {
        /**
         * start() refuses to run while this stays false; init sets it once the SDK is set up.
         */
        private var sInit: Boolean = false

        /**
         * Created on first access under a lock, so concurrent callers get the same object, which
         * getInstance also returns.
         */
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }

        /**
         * Written only by start's SDK callback: true after success, false after failure.
         */
        var sStart: Boolean = false

        /** The form the callers use; its JVM name differs from the property's getter. */
        @JvmName("sharedInstance")
        fun getInstance(): AdManager = instance
    }

    /** Sets the ad SDK up; called once the user has accepted the privacy dialog. */
    fun init(context: Context) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(Constants.APP_ID).build())
        sInit = true
    }


    fun getAdManager(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    interface AdSdkCallBack {
        fun success()

        fun fail(code: Int, msg: String)
    }

    fun start(context: Context, callback: AdSdkCallBack) {
        // Without init, the call shows a long toast and returns, and neither method of the
        // callback runs.
        if (!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show()
            return
        }
        TTAdSdk.start(object : TTAdSdk.Callback {

            override fun success() {
                sStart = true
                Logx.e("AdManager", "success: " + TTAdSdk.isSdkReady())
                callback.success()
            }

            override fun fail(code: Int, msg: String) {
                sStart = false
                // Nothing in this class resets this flag, so after one failed start both show
                // methods return early.
                Constants.adDisable = true
                Logx.e("AdManager", "fail:  code = $code msg = $msg")
                callback.fail(code, msg)
            }
        })
    }

    // 信息流广告
    fun showNativeExpressAd(context: Context, mContainer: FrameLayout) {
        Logx.e("showNativeExpressAd", "codeId:${Constants.INFO_ADV_CODEID}")
        // The checks run in order, and any one of them skips the ad silently: no code id, ads
        // disabled, vacation "0", or vacation "4" on the huawei channel.
        if (Constants.INFO_ADV_CODEID == "") {
            return
        }
        if (Constants.adDisable) {
            return
        }
        if (Constants.vacation == "0") {
            return
        }
        if (Constants.isChannel("huawei") && Constants.vacation == "4") {
            return
        }
        Logx.e("showNativeExpressAd", "show")
        // A new object is made for each call, and initNativeExpressAd must run before
        // loadExpressAd. Otherwise the null-safe load call makes no request.
        val nativeExpressAd = NativeExpressAd()
        nativeExpressAd.initNativeExpressAd(context)
        nativeExpressAd.loadExpressAd(context, mContainer, Constants.INFO_ADV_CODEID) { show ->
            if (show) {
                Logx.e("showNativeExpressAd", "信息流广告成功展示")
            } else {
                Logx.e("showNativeExpressAd", "信息流广告失败")
            }
        }
    }

    // 开屏广告
    fun showSplashAd(context: Activity, codeId: String, mSplashContainer: FrameLayout, callback: SplashAd.SplashCallBack) {
        Logx.e("showSplashAd", "信息流广告失败:" + Constants.adDisable)
        // Unlike the feed ad, each early exit here reports onSplashLoadFail, so the caller is told
        // the splash will not appear.
        if (Constants.SPLASH_ADV_CODE_ID == "") {
            callback.onSplashLoadFail()
            return
        }

        if (Constants.adDisable) {
            Logx.e("showSplashAd", "信息流广告失败2:" + Constants.adDisable)
            // 广告不显示
            callback.onSplashLoadFail()
            return
        }
        // initSplashAd must run first, because loadSplashAd sends its request only through a
        // non-null loader.
        val splashAd = SplashAd()
        splashAd.initSplashAd(context)
        splashAd.loadSplashAd(context, codeId, mSplashContainer, callback)
    }
}
