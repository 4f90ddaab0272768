/*
 * Drives the local tab of the main screen, where picked videos, audio and images are listed and
 * stored as local_source rows by kind. Each Page ties a select button and a list id to the part
 * number its rows are stored under: 1 for video, 2 for audio and 3 for image. open() shows a page,
 * pick() goes through the picker, and DBManager.querySource confirms what was saved. setUp puts
 * files on the device and empties the table before every test, so counts start from a known state.
 */
package com.evrarex.androidcustomcamera

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.db.AppDataBase
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.utils.SelectImage
import com.evrarex.androidcustomcamera.utils.SelectResultListener
import com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit.LocalVideoActivity
import com.good.theater.player.R
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalTabTest {
    private val app = MyApplication.getInstance()
    /**
     * These are the files created by putFilesOnThePhone; picks and inserted rows refer to their
     * absolute paths.
     */
    private lateinit var phoneFiles: List<File>

    @Before
    fun setUp() {
        phoneFiles = putFilesOnThePhone()
        // The database outlives a test in this process; each test starts with no saved sources.
        DBManager::class.java.getDeclaredField("db").apply { isAccessible = true }
            .let { (it.get(DBManager) as AppDataBase).openHelper.writableDatabase.execSQL("DELETE FROM local_source") }
    }

    /**
     * select is the button that opens the picker, list is the RecyclerView id, and part is the
     * type stored with each saved row.
     */
    private class Page(val select: Int, val list: Int, val part: Int)

    private val video = Page(R.id.tv_select_video, R.id.rv_video, 1)
    /**
     * Audio reuses the rv_video list id, so only the pager position tells the video and audio
     * pages apart.
     */
    private val audio = Page(R.id.tv_select_audio, R.id.rv_video, 2)
    private val image = Page(R.id.tv_select_image, R.id.rv_image, 3)
    private val pages = listOf(video, audio, image)

    /** The local tab of a newly started main screen, on the page of that kind. */
    private fun open(page: Page): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.rbCategroy).performClick()
        /**
         * The pager position is the Page's index in pages, so the order of that list must match
         * the pager's order.
         */
        main.requireViewById<ViewPager>(R.id.vp_wall_paper).currentItem = pages.indexOf(page)
        idleUntil { main.findViewById<View>(page.list)?.isShown == true }
        /**
         * instantiateItem hands back the fragment already at that position. Its view is returned
         * so that lookups of the shared rv_video id stay within that page.
         */
        val shown = (main.requireViewById<ViewPager>(R.id.vp_wall_paper).adapter!!
            .instantiateItem(main.requireViewById(R.id.vp_wall_paper), pages.indexOf(page)) as androidx.fragment.app.Fragment)
        /**
         * Two seconds of main-looper time let work posted while the page opened run before the
         * caller reads the list.
         */
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shown.requireView()
    }

    private fun View.list(page: Page): RecyclerView = requireViewById(page.list)

    /** Taps "select", ticks the first count files in the picker, then confirms or cancels. */
    private fun pick(view: View, page: Page, count: Int, confirm: Boolean = true) {
        view.requireViewById<View>(page.select).performClick()
        pickInThePicker(count, confirm)
    }

    @Test
    fun twoPicksOfEachKindAreSavedUnderTheirPartAndListedAgainAfterARestart() {
        for (page in pages) {
            // Counts are taken relative to before, so the check holds whatever rows the page
            // already had.
            val before = DBManager.querySource(page.part).size
            val view = open(page)
            pick(view, page, 2)
            assertEquals(before + 2, view.list(page).adapter!!.itemCount)
            val saved = DBManager.querySource(page.part)
            assertEquals(before + 2, saved.size)
            // The last two saved rows must carry paths of files placed on the device, which shows
            // that rows keep the real file path.
            assertTrue(saved.takeLast(2).all { row -> phoneFiles.any { it.absolutePath == row.path } })
        }
        // Opening each page again stands in for a restart, and each list must reload exactly the
        // stored rows.
        for (page in pages) {
            val view = open(page)
            idleUntil { view.list(page).adapter!!.itemCount == DBManager.querySource(page.part).size }
        }
    }

    @Test
    fun aCancelledPickChangesNothing() {
        val before = DBManager.querySource(image.part).size
        val view = open(image)
        // This waits for the initial load, so a late load cannot be mistaken for a change made by
        // the cancelled pick.
        idleUntil { view.list(image).adapter!!.itemCount == before }
        pick(view, image, 1, confirm = false)
        assertEquals(before, view.list(image).adapter!!.itemCount)
        assertEquals(before, DBManager.querySource(image.part).size)
    }

    @Test
    fun picksFillAnEmptyListAndAreAppendedToAFilledOne() {
        val view = open(audio)
        val adapter = view.list(audio).adapter as com.evrarex.androidcustomcamera.page.adapter.AudioAdapter
        // Clearing the adapter directly exercises the empty-list branch, whatever rows are stored.
        adapter.setList(emptyList())
        pick(view, audio, 1)
        assertEquals(1, adapter.data.size)
        val first = adapter.data[0]
        pick(view, audio, 2)
        assertEquals(3, adapter.data.size)
        // The identical first item shows that later picks are appended rather than the list being
        // rebuilt.
        assertTrue(first === adapter.data[0])
    }

    @Test
    fun savedSourcesAreReadTwentyAtMost() {
        // 25 image rows are inserted, yet reading part 3 returns only 20. Reading part 1 must
        // return no row of another type.
        DBManager.insertSource((1..25).map { LocalSourceEntity(null, "/sdcard/$it.png", 3, "$it.png", "image/png") })
        assertEquals(20, DBManager.querySource(3).size)
        assertTrue(DBManager.querySource(1).none { it.type != 1 })
    }

    @Test
    fun aTapOnAnImageOrAudioRowPreviewsItAndOnAVideoRowOpensIt() {
        for (page in listOf(image, audio)) {
            // One row pointing at the first device file is stored under the page's part before the
            // page opens, so the list has a row to tap.
            DBManager.insertSource(listOf(LocalSourceEntity(null, phoneFiles[0].absolutePath, page.part, "a", "image/png")))
            val view = open(page)
            idleUntil { view.list(page).adapter!!.itemCount > 0 }
            view.list(page).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val host = view.context as androidx.fragment.app.FragmentActivity
            // The preview is the latest PictureSelectorPreviewFragment on the host activity. A
            // FrameLayout root marks the app's own preview layout.
            val preview = host.supportFragmentManager.fragments.last { it is PictureSelectorPreviewFragment }
            assertTrue("the app's own preview layout", preview.requireView() is FrameLayout)
        }
        DBManager.insertSource(listOf(LocalSourceEntity(null, phoneFiles[2].absolutePath, 1, "a.mp4", "video/mp4")))
        val view = open(video)
        idleUntil { view.list(video).adapter!!.itemCount > 0 }
        view.list(video).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is read from the application's shadow, not the activity's.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LocalVideoActivity::class.java.name, opened.component!!.className)
        val row = DBManager.querySource(1).first()
        // The file path travels inside a bundle extra named "bundle", under the key VideoFilePath.
        assertEquals(row.path, opened.getBundleExtra("bundle")!!.getString("VideoFilePath"))
    }

    @Test
    fun anEmptyPickerResultReachesNoListener() {
        var calls = 0
        val select = SelectImage.getInstance()
        // The listener field and callbackResult are private, so both are reached by reflection;
        // the listener only counts its calls.
        val listener = SelectImage::class.java.getDeclaredField("selectResultListener").apply { isAccessible = true }
        listener.set(select, object : SelectResultListener {
            override fun onSelectListener(path: List<LocalMedia>, isOk: Boolean) { calls++ }
        })
        val callbackResult = SelectImage::class.java.getDeclaredMethod("callbackResult", List::class.java)
            .apply { isAccessible = true }
        // An empty result must not reach the listener, while a one-item result calls it exactly
        // once.
        callbackResult.invoke(select, emptyList<LocalMedia>())
        assertEquals(0, calls)
        callbackResult.invoke(select, listOf(LocalMedia.generateLocalMedia(phoneFiles[0].absolutePath, "image/png")))
        assertEquals(1, calls)
    }
}
