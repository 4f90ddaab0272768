/*
 * Covers the mine tab and the screens it leads to: the feedback form, the agreement pages in a
 * WebView, the feed ad in AdManager and two list screens of entries. Navigation is checked through
 * intents queued on the application's shadow and toasts through ShadowToast. The WebView is
 * checked through its shadow's last loaded URL and last evaluated script. The ad test changes the
 * global Constants fields in turn and uses feedAdLoads, which only tells whether loading began,
 * not whether an ad was shown.
 */
package com.evrarex.androidcustomcamera

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrarex.androidcustomcamera.adv.AdManager
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.blocks.atestcases.TestCaseActivity
import com.evrarex.androidcustomcamera.page.FeedBackActivity
import com.evrarex.androidcustomcamera.page.UserPrivateActivity
import com.evrarex.androidcustomcamera.whole.WholeActivity
import com.evrarex.androidcustomcamera.whole.record.RecorderActivity
import com.good.theater.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app = MyApplication.getInstance()

    @Test
    fun theMineTabShowsItsLineAndOpensFeedbackAndBothAgreements() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.rbMine).performClick()
        assertEquals("粤ICP备12345678号-1", main.requireViewById<TextView>(R.id.tv_icp).text.toString())
        main.requireViewById<View>(R.id.iv_mine_advice).performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The user agreement entry sends app_agreement 1 and the privacy entry sends 2, which the
        // next test shows choose the page.
        for ((entry, page) in listOf(R.id.iv_mine_btn_user to 1, R.id.iv_mine_btn_private to 2)) {
            main.requireViewById<View>(entry).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(UserPrivateActivity::class.java.name, opened.component!!.className)
            assertEquals(page, opened.getIntExtra("app_agreement", 0))
        }
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndClosesAfterAFilledOne() {
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        feedback.requireViewById<View>(R.id.tv_commit_info).performClick()
        // An empty text only raises a toast and keeps the screen open. A filled one raises the
        // success toast and finishes the screen.
        assertEquals("请输入意见内容!!", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.requireViewById<EditText>(R.id.et_suggestion_content).setText("加一个夜间模式")
        feedback.requireViewById<View>(R.id.tv_commit_info).performClick()
        assertEquals("意见提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
        // A new instance is needed because the first one is already finishing.
        val other = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        other.requireViewById<View>(R.id.iv_back).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun eachAgreementPageLoadsItsAssetAndNamesTheCompanyAndTheAppAfterLoading() {
        for ((extra, page) in listOf(1 to "user_agreement.html", 2 to "privacy_policy.html")) {
            val intent = Intent(app, UserPrivateActivity::class.java).putExtra("app_agreement", extra)
            val screen = Robolectric.buildActivity(UserPrivateActivity::class.java, intent).setup().get()
            assertEquals(if (extra == 1) "用户协议" else "隐私协议",
                screen.requireViewById<TextView>(R.id.actv_center_title).text.toString())
            val web = screen.requireViewById<WebView>(R.id.web)
            // Extra 1 loads user_agreement.html and any other value here loads
            // privacy_policy.html, both from the assets.
            assertEquals("file:///android_asset/$page", shadowOf(web).lastLoadedUrl)
            val html = app.assets.open(page).bufferedReader().readText()
            // The asset must define both functions that the page's script calls.
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("))
            // onPageFinished is invoked directly so that the client's after-load step runs. That
            // step must pass the app name to textModify.
            shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            assertEquals("textModify('${app.getString(R.string.app_name)}')", shadowOf(web).lastEvaluatedJavascript)
        }
    }

    /** Whether the feed ad went as far as loading: the load clears the container first. */
    private fun feedAdLoads(): Boolean {
        // A placeholder child is added, so a load that clears the container shows up as a child
        // count of zero.
        val container = FrameLayout(app).apply { addView(View(app)) }
        AdManager.getInstance().showNativeExpressAd(app, container)
        return container.childCount == 0
    }

    @Test
    fun theFeedAdStopsEarlyWithoutACodeIdWithAdsOffOnVacationZeroAndOnHuaweiWithVacationFour() {
        // A non-empty code id, ads on and vacation 1 form the baseline where loading starts. Each
        // later step changes one field from that baseline and expects an early stop.
        Constants.INFO_ADV_CODEID = "946000002"
        Constants.adDisable = false
        Constants.vacation = "1"
        assertTrue(feedAdLoads())
        Constants.vacation = "4"
        // With vacation 4 the stop comes from the app's build channel, as the message notes.
        assertFalse("the app's channel is huawei", feedAdLoads())
        Constants.vacation = "0"
        assertFalse(feedAdLoads())
        Constants.vacation = "1"
        Constants.adDisable = true
        assertFalse(feedAdLoads())
        Constants.adDisable = false
        Constants.INFO_ADV_CODEID = ""
        assertFalse(feedAdLoads())
    }

    private fun entry(screen: android.app.Activity): Button {
        val list = screen.requireViewById<RecyclerView>(R.id.base_rv)
        // Measuring and laying out the list by hand makes it create the holder for position 0,
        // which findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.btn_item_common)
    }

    @Test
    fun theListScreensShowTheirEntriesAndHandTheirClicksOn() {
        val whole = Robolectric.buildActivity(WholeActivity::class.java).setup().get()
        val record = entry(whole)
        // WholeActivity's first entry carries this label and starts RecorderActivity.
        assertEquals("视频录制这边走", record.text.toString())
        record.performClick()
        assertEquals(RecorderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val cases = Robolectric.buildActivity(TestCaseActivity::class.java).setup().get()
        val tagged = entry(cases)
        // TestCaseActivity's first entry is a tag entry, so clicking it starts no activity.
        assertEquals("EncodeDecodeTest", tagged.text.toString())
        tagged.performClick()
        assertNull("a tag entry goes to itemClickBack, which opens nothing", shadowOf(app).nextStartedActivity)
    }
}
