/*
 * Loads a full-screen splash ad, shows it and passes its lifecycle events to a SplashCallBack.
 * initSplashAd creates the loader and must run before loadSplashAd. loadSplashAd requests an ad
 * sized to the screen in both dp and px, with AD_TIME_OUT as the timeout. A loaded ad is stored in
 * mSplashAd and shown in the container. On render success, a SplashAdListener is attached to the
 * stored ad to report show, click and close. Load and render failures go straight to the callback.
 */
package com.evrarex.androidcustomcamera.adv

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.Logx
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * 穿山甲开屏广告
 */
class SplashAd {

    /**
     * Null until initSplashAd runs. While it is null, loadSplashAd sends no request and no
     * callback fires.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Passed as the last argument of the SDK's loadSplashAd, as the load timeout.
     */
    private val AD_TIME_OUT: Int = 3000

    /**
     * Set by onSplashLoadSuccess and read by onSplashRenderSuccess to attach the show, click and
     * close listener.
     */
    private var mSplashAd: CSJSplashAd? = null

    fun initSplashAd(context: Context) {
        mTTAdNative = AdManager.instance.getAdManager().createAdNative(context)
    }

    fun loadSplashAd(context: Activity, codeId: String, mSplashContainer: FrameLayout, callback: SplashCallBack) {
        val splashWidthDp = DensityUtil.getScreenWidthDp(context)
        val splashHeightDp = DensityUtil.getScreenHeightDp(context)
        val splashWidthPx = DensityUtil.getScreenWidthInPx(context)
        val splashHeightPx = DensityUtil.getScreenHeight(context)
        Logx.e("loadSplashAd", "splashWidthDp:$splashWidthDp----splashHeightDp:$splashHeightDp----splashWidthPx:$splashWidthPx---splashHeightPx:$splashHeightPx")
        // The template size is given in dp and the image size in px, both taken from the same
        // screen dimensions.
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)   //开屏广告位类型
                .setExpressViewAcceptedSize(splashWidthDp.toFloat(), splashHeightDp.toFloat()) //模板尺寸dp
                .setImageAcceptedSize(splashWidthPx, splashHeightPx)  //原生尺寸px
                .build()//广告加载到广告后的消息回调
        // Attached only in onSplashRenderSuccess, so show, click and close reach the callback only
        // for an ad that rendered.
        val splashAdListener = SplashAdListener(context, callback, false)

        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                mSplashAd?.setSplashAdListener(splashAdListener)
            }

            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                // A null ad returns without any callback to the caller.
                if (ad == null) {
                    return
                }
                mSplashAd = ad
                //展示开屏广告
                mSplashAd?.showSplashView(mSplashContainer)
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                Logx.e("onSplashLoadFail", "${error?.code}----${error?.msg}")
                callback.onSplashLoadFail()
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                callback.onSplashRenderFail()
            }
        }, AD_TIME_OUT)
    }

    interface SplashCallBack {

        // 成功显示
        fun onSplashSuccess()

        // 广告显示失败
        fun onSplashRenderFail()

        // 广告加载失败
        fun onSplashLoadFail()

        // 点击跳过
        fun onClickSkip()

        // 广告点击
        fun onAdClick()
    }

    /**
     * Passes SDK show, click and close events on to SplashCallBack.
     */
    class SplashAdListener(activity: Activity, private val callback: SplashCallBack, isSplashClickEye: Boolean) : CSJSplashAd.SplashAdListener {

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            Logx.e("onSplashAdShow", "开屏广告展示")
            callback.onSplashSuccess()
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            Logx.e("onSplashAdClick", "开屏广告点击")
            callback.onAdClick()
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            // closeType only picks the log line. Every close, including types outside 1 to 3, ends
            // in onClickSkip.
            when (closeType) {
                1 ->
                    // 页面消失-点击跳过
                    Logx.e("onSplashAdClose", "开屏广告点击")
                2 ->
                    // 页面消失-广告点击倒计时结束
                    Logx.e("onSplashAdClose", "开屏广告点击倒计时结束")
                3 ->
                    // 页面消失-点击跳转
                    Logx.e("onSplashAdClose", "点击跳转")
            }
            callback.onClickSkip()
        }
    }

}
