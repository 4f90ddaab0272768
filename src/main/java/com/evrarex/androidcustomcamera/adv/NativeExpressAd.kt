/*
 * Requests one template feed ad as wide as the screen and shows it in a given container.
 * initNativeExpressAd creates the loader from AdManager's SDK manager and must run first.
 * loadExpressAd clears the container and requests the ad. When the ad loads, it binds listeners
 * and calls render. The render callbacks report through showSuccess, and on success they replace
 * the container's contents with the rendered view. bindAdListener adds a dislike callback when the
 * context is an Activity, and logging download listeners for download-type ads. mTTAd keeps the
 * current ad so that a later load can destroy it.
 */
package com.evrarex.androidcustomcamera.adv

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.Logx
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 信息流模板化广告
 */
class NativeExpressAd {

    /**
     * Null until initNativeExpressAd runs. While it is null, loadExpressAd only clears the
     * container.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * The current ad, replaced on each load that returns ads, after the previous one is destroyed.
     */
    private var mTTAd: TTNativeExpressAd? = null

    fun initNativeExpressAd(context: Context) {  //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = AdManager.instance.getAdManager().createAdNative(context)
    }

    /**
     * Set just before render, so both render callbacks can log the milliseconds elapsed since
     * rendering began.
     */
    internal var startTime = 0L

    fun loadExpressAd(context: Context, mExpressContainer: FrameLayout, codeId: String, showSuccess: (Boolean) -> Unit) {
        // Clearing first means a failed or empty load leaves the container empty rather than
        // showing an older ad.
        mExpressContainer.removeAllViews()

        // The slot asks for this width in dp with a fixed height of 240 dp.
        val screenWidth = DensityUtil.getScreenWidthDp(context)
        //设置广告的位置大小
        val adSlot = AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //请求广告数量
                .setAdCount(1)
                //请求模板广告的大小,单位dp
                .setExpressViewAcceptedSize(screenWidth.toFloat(), 240f)
                .build()
        //调用广告请求接口
        mTTAdNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Logx.e("NativeExpressAd", "load error:$code ---$message")
                // showSuccess is not called on a load error, so the caller gets no result in this
                // case.
                mExpressContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty list also returns without calling showSuccess.
                if (ads == null || ads.size == 0) {
                    return
                }
                // One ad is requested, so only the first element is used; an ad this instance
                // loaded before is destroyed first.
                mTTAd?.destroy()
                mTTAd = ads[0]
                if (mTTAd != null) {
                    // Both listeners are set before render is called at the end of this block, so
                    // the render callbacks are in place when rendering starts.
                    bindAdListener(context, mTTAd!!, mExpressContainer)
                    mTTAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            Logx.e("onAdClicked", "广告被点击")
                        }

                        override fun onAdShow(view: View, type: Int) {
                            Logx.e("onAdShow", "广告展示")
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime))
                            // The container stays as it was cleared at the start of the load.
                            showSuccess.invoke(false)
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime))
                            // The caller is told before the view is attached. The container is
                            // then cleared again so that only this ad view is shown.
                            showSuccess.invoke(true)
                            Logx.e("onRenderSuccess", "渲染成功")
                            mExpressContainer.removeAllViews()
                            mExpressContainer.addView(view)
                        }

                    })
                    startTime = System.currentTimeMillis()

                    //调用render开始渲染广告
                    mTTAd?.render()
                }
            }
        })
    }

    /**
     * 绑定广告行为
     */
    internal fun bindAdListener(context: Context, ad: TTNativeExpressAd, mExpressContainer: FrameLayout) {
        // Only an Activity gets the dislike callback. With any other Context, no dislike handling
        // is set.
        if (context is Activity) {
            bindDislike(context, ad, mExpressContainer, false)
        }

        // 4: 下载类广告
        if (ad.interactionType != 4) {
            return
        }
        //下载或者询问用户是否下载
        ad.setDownloadListener(object : TTAppDownloadListener {
            // Every download callback only logs: no state changes and nothing is passed back to
            // the caller.
            override fun onIdle() {
                Logx.e("onIdle", "点击开始下载")
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                Logx.e("onDownloadActive", "下载中，点击暂停")
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                Logx.e("onDownloadPaused", "下载暂停，点击继续")
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                Logx.e("onDownloadFailed", "下载失败，点击重新下载")
            }

            override fun onInstalled(fileName: String, appName: String) {
                Logx.e("onInstalled", "安装完成，点击图片打开")
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                Logx.e("onDownloadFinished", "点击安装")
            }

        })
    }

    /**
     * 设置广告的不喜欢
     * @param context
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private fun bindDislike(context: Activity, ad: TTNativeExpressAd, mExpressContainer: FrameLayout, customStyle: Boolean) {
        // The callback is registered against the Activity. Choosing a reason removes the ad view
        // from the container.
        ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}
            //用户选择不喜欢原因后，移除广告展示
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                Logx.e("bindDislike", "点击 $value")
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews()
                // The view is removed whether or not enforce is set; enforce only adds a log line.
                if (enforce) {
                    Logx.e("bindDislike", "NativeExpressActivity 模版信息流 sdk强制移除View ")
                }
            }

            override fun onCancel() {
                Logx.e("bindDislike", "点击取消 ")
            }
        })
    }


}
