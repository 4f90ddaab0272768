/*
 * Checks MainActivity's tab switching. Each tab button shows one fragment and hides the rest, and
 * fragments are created once and reused on return. After a recreation, the restored fragments are
 * shown again without new copies being made. shown() takes the single fragment that is added and
 * visible, so it throws if none or more than one is visible.
 */
package com.evrarex.androidcustomcamera

import android.os.Looper
import androidx.fragment.app.Fragment
import com.evrarex.androidcustomcamera.page.HomeFragment
import com.evrarex.androidcustomcamera.page.LocalFragment
import com.evrarex.androidcustomcamera.page.MineFragment
import com.evrarex.androidcustomcamera.page.ToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun eachTabShowsItsScreenAndAReturnShowsTheSameFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.shown()
        assertTrue(home is HomeFragment)
        val tabs = listOf(
            main.requireViewById<android.view.View>(com.good.theater.player.R.id.rv_tools) to ToolFragment::class.java,
            main.requireViewById<android.view.View>(com.good.theater.player.R.id.rbCategroy) to LocalFragment::class.java,
            main.requireViewById<android.view.View>(com.good.theater.player.R.id.rbMine) to MineFragment::class.java)
        for ((tab, type) in tabs) {
            tab.performClick()
            // Idling the main looper lets the transaction started by the click commit before the
            // visible fragment is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, main.shown().javaClass)
        }
        main.requireViewById<android.view.View>(com.good.theater.player.R.id.rb_home).performClick()
        // Home returns as the same instance. Four fragments in total after visiting four tabs
        // shows that each tab made exactly one.
        assertSame(home, main.shown())
        assertEquals(4, main.supportFragmentManager.fragments.size)
    }

    @Test
    fun aRecreatedScreenRestoresItsFragmentsWithoutDuplicates() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only the tool tab was opened before recreation, so two fragments exist afterwards: the
        // hidden home fragment and the shown tool fragment.
        controller.get().requireViewById<android.view.View>(com.good.theater.player.R.id.rv_tools).performClick()
        controller.recreate()
        val main = controller.get()
        // The checked tab comes back with the views' state and shows its restored fragment again.
        assertTrue(main.shown() is ToolFragment)
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment_Tag_Key")
        assertTrue(home!!.isHidden)
        // Being hidden also keeps the restored home fragment from reaching the resumed state.
        assertFalse(home.isResumed)
        assertEquals(2, main.supportFragmentManager.fragments.size)
    }
}
