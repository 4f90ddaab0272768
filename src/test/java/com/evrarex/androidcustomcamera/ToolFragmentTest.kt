/*
 * Robolectric tests that drive MainActivity's tool view and check where each of its five buttons
 * leads, the permission flow in front of the first button, and the recorder screen. Every test
 * starts from putFilesOnThePhone in setUp, which writes six media files and grants every
 * permission the app requests; the permission tests then deny the three runtime ones again through
 * withoutRuntimePermissions. Started activities are read from the application shadow's queue,
 * where each nextStartedActivity call removes one intent, so the reads must follow the order of
 * launches.
 */
package com.evrarex.androidcustomcamera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.utils.PermissionExplainDialog
import com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit.LocalVideoActivity
import com.evrarex.androidcustomcamera.whole.record.RecorderActivity
import com.evrarex.androidcustomcamera.whole.videoPlayer.VideoPlayerActivity2
import com.good.theater.player.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    private val app = MyApplication.getInstance()
    /**
     * Order matters: the result arrays below are positional, so index 0 is the write permission, 1
     * the camera and 2 audio recording.
     */
    private val runtime = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO)
    private lateinit var phoneFiles: List<File>

    @Before
    fun setUp() {
        phoneFiles = putFilesOnThePhone()
    }

    /**
     * Builds a fresh MainActivity and taps rv_tools; every button the tests use is then looked up
     * in that same activity.
     */
    private fun tools(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.rv_tools).performClick()
        return main
    }

    /**
     * Throws on an implicit intent, which has no component; assertNothingOpened checks for those
     * itself.
     */
    private fun Intent.target() = component!!.className

    @Test
    fun eachButtonReachesItsScreenWithThePickedFile() {
        val main = tools()
        main.requireViewById<View>(R.id.iv_one).performClick()
        // Needs no picker, and setUp's grants let the first button start the recorder at once.
        assertEquals(RecorderActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
        val expected = listOf(R.id.iv_two to LocalVideoActivity::class.java, R.id.iv_three to VideoPlayerActivity2::class.java,
            R.id.iv_four to VideoPlayerActivity2::class.java, R.id.iv_five to LocalVideoActivity::class.java)
        val modes = mutableListOf<Int>()
        // pickInThePicker takes the picker's own intent off the queue first, so opened is the
        // screen launched after confirming.
        for ((button, screen) in expected) {
            main.requireViewById<View>(button).performClick()
            pickInThePicker(1)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, opened.target())
            // The screens get the path in two ways, as VideoFilePath inside a bundle or as a plain
            // path extra; either must name one of the six files.
            val path = opened.getBundleExtra("bundle")?.getString("VideoFilePath") ?: opened.getStringExtra("path")
            assertTrue(phoneFiles.any { it.absolutePath == path })
            // A missing extra reads as 0 and fails the final check; the expected run is two giving
            // type 1, three mode 1, four mode 2 and five type 2.
            modes += if (screen == LocalVideoActivity::class.java) opened.getIntExtra("type", 0) else opened.getIntExtra("mode", 0)
            val screenShown = Robolectric.buildActivity(screen, opened).setup().get()
            assertEquals(path, screenShown.requireViewById<android.widget.TextView>(R.id.tv_path).text.toString())
        }
        assertEquals(listOf(1, 1, 2, 2), modes)
    }

    private fun withoutRuntimePermissions(): MainActivity {
        shadowOf(app).denyPermissions(*runtime)
        val main = tools()
        main.requireViewById<View>(R.id.iv_one).performClick()
        // The explain dialog must come before any system permission request.
        assertTrue(ShadowDialog.getLatestDialog() is PermissionExplainDialog)
        return main
    }

    @Test
    fun withoutPermissionsNoLeavesEverythingAsItWas() {
        withoutRuntimePermissions()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.no).performClick()
        // The latest dialog is still returned after it closes, so isShowing tells whether No
        // dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun yesAsksForThePermissionsAndAFullGrantGoesOn() {
        val main = withoutRuntimePermissions()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(runtime.toList(), request.requestedPermissions.toList())
        // Grants in the shadow as well, so the state the app can read matches the results handed
        // to the callback.
        shadowOf(app).grantPermissions(*runtime)
        main.onRequestPermissionsResult(request.requestCode, runtime, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        assertEquals(RecorderActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
    }

    /** Says yes in the explain dialog, then answers the system request with these results. */
    private fun answerTheSystemRequest(permissions: Array<String>, results: IntArray) {
        // Unlike the full-grant test, nothing is granted in the shadow here; only the results
        // passed to the callback differ.
        val main = withoutRuntimePermissions()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes).performClick()
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, permissions, results)
    }

    private fun assertNothingOpened() {
        // Drains the queue until it gives null; intents without a component are allowed, and only
        // an explicit screen counts as opened.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.none { it.component != null })
    }

    @Test
    fun aGrantThatLeavesOnePermissionOutGoesNowhere() {
        // copyOf(2) keeps the write and camera permissions and drops audio recording;
        // requireNoNulls turns the nullable copy back into Array<String>.
        answerTheSystemRequest(runtime.copyOf(2).requireNoNulls(), IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertNothingOpened()
    }

    @Test
    fun aPermissionDeniedInTheSystemDialogGoesNowhere() {
        answerTheSystemRequest(runtime, intArrayOf(PackageManager.PERMISSION_GRANTED,
            PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        assertNothingOpened()
    }

    @Test
    fun withAllFilesAccessADeniedWritePermissionStillGoesOn() {
        answerTheSystemRequest(runtime, intArrayOf(PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Only write is denied here; a denied camera in the test above blocks, but this still
        // opens the recorder.
        assertEquals(RecorderActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
    }

    @Test
    fun theRecorderRecordsIntoANewFileAndSaysWhereItWent() {
        // Built directly, so no permission dialog stands in the way: setUp already granted
        // everything.
        val recorder = Robolectric.buildActivity(RecorderActivity::class.java).setup().get()
        val button = recorder.requireViewById<Button>(R.id.btn_record)
        button.performClick()
        val file = recorder.outputFile!!
        assertTrue(file.parentFile!!.isDirectory && file.name.endsWith(".mp4"))
        assertEquals(recorder.getString(R.string.record_stop), button.text)
        button.performClick()
        assertEquals(recorder.getString(R.string.record_start), button.text)
        assertEquals(recorder.getString(R.string.record_saved, file.absolutePath), ShadowToast.getTextOfLatestToast())
        button.performClick()
        // File equality compares paths, so a new recording after the stop must get a new path.
        assertTrue(recorder.outputFile != file)
    }
}
