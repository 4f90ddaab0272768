/*
 * Runs the app's launch screen. On a first launch it shows a privacy dialog, and initData runs
 * only after consent: either right away for a returning user, or from the dialog's accept callback
 * after agreePrivacyInitSdk. initData sets up analytics, starts three collectors on view-model
 * flows and then requests the ad-control settings. Each collector either copies settings into
 * Constants, may turn ads off and may start a splash ad, or moves on to MainActivity. Splash ads
 * go through AdManager, whose failure and skip callbacks all end in goMain.
 */
package com.evrarex.androidcustomcamera

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evrarex.androidcustomcamera.adv.AdManager
import com.evrarex.androidcustomcamera.adv.SplashAd
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.databinding.ActivitySplashBinding
import com.evrarex.androidcustomcamera.frame.BaseDiffActivity
import com.evrarex.androidcustomcamera.frame.SplashVM
import com.evrarex.androidcustomcamera.utils.Logx
import com.evrarex.androidcustomcamera.utils.PrivacyDialog
import com.evrarex.androidcustomcamera.utils.SPHelper
import com.good.theater.player.R
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Supplies the view binding and the SplashVM class to BaseDiffActivity through setViewBinding and
 * viewModelClass.
 */
class SplashActivity : BaseDiffActivity<ActivitySplashBinding, SplashVM>() {

    override fun initParamConfig() {
        // The base defaults are applied first, so the flag values set below override them.
        super.initParamConfig()
        hideTitleBar = false
        topBarView = false
        setloadingState(false)
        needEvent = false
    }

    override fun viewModelClass(): Class<SplashVM> {
        return SplashVM::class.java
    }

    override fun setViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // A stored 0, which is also the default when the key is absent, marks a first launch. Only
        // the accept path writes 1, so declining shows the dialog again on the next start.
        val is_first_launcher = SPHelper.getInt("app_first_launcher", 0)
        Logx.e("onInitView", is_first_launcher.toString())
        if (is_first_launcher == 0) {
            //仅第一次首次显示隐私政策
            PrivacyDialog.showPrivacy(
                mContext,
                object : PrivacyDialog.OnClickBottomListener {
                    override fun onYesClick() {
                        // Writing 1 here is what sends later launches through the else branch
                        // straight to initData.
                        SPHelper.setInt("app_first_launcher", 1)
                        MyApplication.getInstance().agreePrivacyInitSdk()
                        initData()
                    }

                    override fun onNoClick() {
                        // Declining closes the splash without starting MainActivity and without
                        // changing the flag.
                        finish()
                    }
                })
        } else {
            initData()
        }


    }

    /**
     * Left empty because loading starts from initData, which onInitView calls only once consent
     * exists.
     */
    override fun onInitData() {

    }

    private fun initData() {
        // Analytics is initialized here so that it happens after consent. Page collection is set
        // to automatic, and a start_app event is sent on every launch that reaches this point.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE ,"")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        MobclickAgent.onEvent(this, "start_app")
        //判断是否获取到广告开关
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the activity is below STARTED and resumes
            // it afterwards. distinctUntilChanged drops a value equal to the previous one, so a
            // repeated identical response is handled once.
            mViewModel.hotSharedFlow
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect {
                    // A null emission means no settings arrived, so the branch waits 500 ms and
                    // then opens MainActivity.
                    if (it != null) {
                        // Inside let, it is the response's data. After the block, it is the whole
                        // response again, and its closeAd and vacation fields are read below.
                        it.data.let {
                            Logx.e(
                                "initData",
                                "splashAdvCodeId:${it.splashAdvCodeId}---infoAdv:${it.infoStreamAdvCodeId}---bannerAdv:${it.bannerAdvCodeId}---interactionAdv:${it.interactionAdvCodeId}"
                            )
                            //显示开屏广告
                            if (it.splashAdvCodeId != "") {
                                showSplashAd()
                            }

                            Constants.APP_ID = it.applicationId
                            Constants.SPLASH_ADV_CODE_ID = it.splashAdvCodeId
                            Constants.INFO_ADV_CODEID = it.infoStreamAdvCodeId
                            Constants.BANNER_ADV_CODEID = it.bannerAdvCodeId
                            Constants.INTERACTION_ADV_CODEID = it.interactionAdvCodeId

                        }


                        // Only the exact string "1" disables ads. Any other value leaves adDisable
                        // as it was rather than resetting it to false.
                        if (it.closeAd == "1") {
                            Constants.adDisable = true
                        }
                        Constants.vacation = it.vacation

                    } else {
                        Logx.e("initData", "跳转")
                        delay(500)
                        goMain()
                    }
                }
        }

        lifecycleScope.launch {
            // Any emission on the error flow, whatever its value, leads to MainActivity after 500
            // ms.
            mViewModel.advCodeIdError
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect {
                    Logx.e("initData", "跳转2")
                    delay(500)
                    goMain()
                }
        }

        lifecycleScope.launch {
            mViewModel.advertControlFlow
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect {
                    // With no data the screen navigates away, and return@collect ends handling of
                    // this emission only while the collector keeps running.
                    val data = it.data ?: kotlin.run {
                        goMain()
                        return@collect
                    }
                        //审核状态
                    val adStatus = data.adStatus
                    Logx.e("flowWithLifecycle", "$adStatus")
                        // The channel checks run only when adStatus is "0". Each of the four
                        // channel names compares a different code-id field with the literal "1.1",
                        // and a channel not listed leaves ads unchanged.
                        if ("0" == adStatus) {
                            val channel = getString(R.string.channel)
                            Logx.e("netWork", "$channel"+"------vname:"+"1.1"+"-----codeid:"+data.splashAdvCodeId)
                            when (channel) {
                                "huawei" ->{ //关闭广告
                                    if ("1.1" == data.splashAdvCodeId) {
                                        Constants.adDisable = true
                                    }
                                }
                                "xiaomi" ->{ //关闭广告
                                    if ("1.1" == data.interactionAdvCodeId) {
                                        Constants.adDisable = true
                                    }
                                }
                                "oppo" ->{ //关闭广告
                                    if ("1.1" == data.bannerAdvCodeId) {
                                        Constants.adDisable = true
                                    }
                                }
                                "vivo" ->{ //关闭广告
                                    if ("1.1" == data.rewardAdvCodeId) {
                                        Constants.adDisable = true
                                    }
                                }
                            }
                        }
                        // This test reads closeAd from the whole response, not from data, so it
                        // applies whatever adStatus is.
                        if (it.closeAd == "1")
                            Constants.adDisable = true

                    Constants.vacation = it.vacation

                    // A non-empty splash code id starts the ad flow, whose callbacks handle
                    // navigation.
                    if(data.splashAdvCodeId!="") {
                        showSplashAd()
                    }
                }
        }
        //请求广告开关
        if (Constants.APP_ID != "1" && Constants.SPLASH_ADV_CODE_ID != "") {
            mViewModel.getAdvertControl(2)
        } else {
            mViewModel.getAdvertControl(1)
        }

    }

    fun showSplashAd() {
        Logx.e("SplashActivity", "showSplashAd:" + AdManager.sStart)
        // The ad is requested only from start's success callback, and a start failure goes
        // straight to MainActivity.
        AdManager.getInstance().start(this, object : AdManager.AdSdkCallBack {
            override fun success() {
                // The ad renders into splashContainer using the code id held in Constants at the
                // moment start succeeds.
                AdManager.getInstance().showSplashAd(activity, Constants.SPLASH_ADV_CODE_ID, mBinding.splashContainer,
                    object : SplashAd.SplashCallBack {
                        // Success and click only log. In these callbacks the screen leaves only
                        // through load failure, render failure or skip.
                        override fun onSplashSuccess() {
                            Logx.e("SplashActivity", "onSplashSuccess")
                        }

                        override fun onSplashLoadFail() {
                            Logx.e("SplashActivity", "onSplashLoadFail")
                            goMain()
                        }

                        override fun onSplashRenderFail() {
                            Logx.e("SplashActivity", "onSplashRenderFail")
                            goMain()
                        }

                        override fun onClickSkip() {
                            Logx.e("SplashActivity", "onClickSkip")
                            goMain()
                        }

                        override fun onAdClick() {
                            Logx.e("SplashActivity", "onAdClick")
                        }

                    })
            }

            override fun fail(code: Int, msg: String) {
                goMain()
            }
        })
    }


    fun goMain() {
        // finish removes the splash from the back stack, so pressing Back in MainActivity does not
        // return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
