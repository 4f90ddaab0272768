/*
 * Follows the splash screen from launch to the main screen. It covers the privacy dialog on first
 * launch, accepting or declining it, and the ad config request answered by the ConfigServer stub.
 * Each test starts the stub and resets the Constants ad fields. The key set as APP_ID is what the
 * config is requested under, and each key leads to an outcome checked through adDisable and
 * vacation. The app_first_launcher preference records that the dialog was accepted.
 */
package com.evrarex.androidcustomcamera

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.evrarex.androidcustomcamera.adv.AdManager
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.utils.PrivacyDialog
import com.evrarex.androidcustomcamera.utils.SPHelper
import com.evrarex.stubs.ConfigServer
import com.good.theater.player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun setUp() {
        ConfigServer.start()
        Constants.APP_ID = ""
        Constants.SPLASH_ADV_CODE_ID = ""
        Constants.adDisable = false
        Constants.vacation = "0"
    }

    @After
    fun restartServer() = ConfigServer.start()

    private fun launch(): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java).setup()

    /** Runs the main looper while the request is answered, until the splash starts an activity. */
    private fun nextStarted(): Intent? {
        // Up to 60 rounds of 200 ms of looper time each, or 12 s in all, with a 30 ms real sleep
        // per round so the request thread can answer. If nothing starts, null is returned.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(MyApplication.getInstance()).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    private fun privacyDialog(): PrivacyDialog {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the latest dialog is anything other than the privacy dialog.
        return ShadowDialog.getLatestDialog() as PrivacyDialog
    }

    /** A later launch: the privacy dialog was accepted before, and the config is asked for under key. */
    private fun launchAcceptedWithKey(key: String): Intent? {
        // A flag of 1 marks the dialog as already accepted, so the splash goes straight on to the
        // config request.
        SPHelper.setInt("app_first_launcher", 1)
        Constants.APP_ID = key
        Constants.SPLASH_ADV_CODE_ID = "splash"
        launch()
        return nextStarted()
    }

    @Test
    fun firstLaunchFromTheLauncherShowsThePrivacyDialog() {
        launch()
        assertTrue(privacyDialog().isShowing)
    }

    @Test
    fun agreeingStoresTheFlagSetsTheAdSdkUpAndOpensTheMainScreen() {
        launch()
        privacyDialog().requireViewById<android.view.View>(R.id.yes).performClick()
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(1, SPHelper.getInt("app_first_launcher", 0))
        // Accepting must also have stored false under "first" in the LuckyPrivacy preferences.
        assertFalse(MyApplication.getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
            .getBoolean("first", true))
        assertTrue("the splash slot ran through the started ad SDK", AdManager.sStart)
    }

    @Test
    fun decliningClosesTheAppWithoutTheMainScreen() {
        val splash = launch()
        privacyDialog().requireViewById<android.view.View>(R.id.no).performClick()
        assertTrue(splash.get().isFinishing)
        // Declining leaves the launch flag at 0, so the dialog shows again on the next launch.
        assertNull(nextStarted())
        assertEquals(0, SPHelper.getInt("app_first_launcher", 0))
    }

    @Test
    fun aLaterLaunchSkipsTheDialog() {
        SPHelper.setInt("app_first_launcher", 1)
        launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aConfigReplyThatComesBeforeTheSplashIsStartedStillOpensTheMainScreen() {
        SPHelper.setInt("app_first_launcher", 1)
        // Only create() runs at first, so the view model can receive its reply before the activity
        // starts. The loop waits up to about 3 s, 100 rounds of 30 ms, for either flow to hold a
        // replayed value.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        val viewModel = splash.get().mViewModel
        repeat(100) {
            if (viewModel.advertControlFlow.replayCache.isEmpty() && viewModel.advCodeIdError.replayCache.isEmpty()) {
                Thread.sleep(30)
            }
        }
        // Starting and resuming afterwards must still act on the reply already cached.
        splash.start().resume()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aRefusedKeyReachesTheMainScreen() {
        assertEquals(MainActivity::class.java.name, launchAcceptedWithKey("com.example.unknown")?.component?.className)
    }

    @Test
    fun anUnreachableServerReachesTheMainScreen() {
        ConfigServer.stop()
        // With the stub stopped the request cannot connect, and the splash must still move on.
        assertEquals(MainActivity::class.java.name, launchAcceptedWithKey("com.example.player")?.component?.className)
    }

    @Test
    fun aConfigWithoutDataReachesTheMainScreen() {
        assertEquals(MainActivity::class.java.name, launchAcceptedWithKey("com.example.empty")?.component?.className)
        // A reply without data leaves adDisable as setUp set it.
        assertFalse(Constants.adDisable)
    }

    @Test
    fun theSplashSlotLeavesAdsOnForAnotherCodeId() {
        launchAcceptedWithKey("com.example.player")
        assertFalse(Constants.adDisable)
        // This key's reply leaves ads on and sets vacation to 1.
        assertEquals("1", Constants.vacation)
    }

    @Test
    fun adStatusZeroOnTheHuaweiChannelWithCodeIdOnePointOneTurnsAdsOff() {
        launchAcceptedWithKey("com.example.review")
        // This key's reply turns ads off.
        assertTrue(Constants.adDisable)
    }

    @Test
    fun closeAdOneTurnsAdsOffWhateverTheStatus() {
        launchAcceptedWithKey("com.example.closed")
        assertTrue(Constants.adDisable)
        // This key's reply turns ads off and sets vacation to 4.
        assertEquals("4", Constants.vacation)
    }
}
