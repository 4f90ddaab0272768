package com.evrarex.androidcustomcamera

import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.stubs.MediaStoreProvider
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.random.Random

/** Runs the main looper, giving the app's background work real time, until condition holds. */
fun idleUntil(condition: () -> Boolean) {
    // Up to 100 rounds, each 100 ms of looper time and 20 ms of real sleep, so work on other
    // threads gets at least 2 s of wall time.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(20)
    }
    // Checks once more after the last sleep; the message shows only if that check fails too.
    assertTrue("the app did not get there in time", condition())
}

/**
 * The user's files on the phone, two pictures, two videos and two recordings, listed by the media
 * store stand-in; the app holds every permission it asks for.
 */
fun putFilesOnThePhone(): List<File> {
    val app = MyApplication.getInstance()
    ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
    val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
    camera.mkdirs()
    val files = listOf("a.png", "b.png", "a.mp4", "b.mp4", "a.wav", "b.wav").map { File(camera, it) }
    for (file in files) when (file.extension) {
        "png" -> ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply {
            // Random pixels make the two pictures differ in content.
            for (x in 0 until 64) for (y in 0 until 64) setRGB(x, y, Random.nextInt())
        }, "png", file)
        "mp4" -> file.writeBytes(ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).run {
                // ftyp is 16 bytes. moov holds one 108-byte mvhd: 8 of header, 12 of version,
                // flags and two times, timescale 1000, duration 3000, then 80 zero bytes. That
                // gives a play time of 3000 / 1000 = 3 s.
                writeInt(16); writeBytes("ftypisom"); writeInt(0x200)
                writeInt(8 + 108); writeBytes("moov")
                writeInt(108); writeBytes("mvhd"); writeInt(0); writeInt(0); writeInt(0)
                writeInt(1000); writeInt(3000); write(ByteArray(80))
                writeInt(8 + 2048); writeBytes("mdat"); write(Random.nextBytes(2048))
            }
        }.toByteArray())
        "wav" -> AudioSystem.write(AudioInputStream(ByteArray(16000).inputStream(),
            AudioFormat(8000f, 16, 1, true, false), 8000), AudioFileFormat.Type.WAVE, file)
    }
    // Grants every permission the manifest declares. Tests that want a refusal deny some
    // afterwards, and a manifest with no permissions fails here on the null.
    shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName,
        PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    // PictureSelector ignores a tap within 600 ms of its last one by the clock, which starts anew
    // in each test while the library's record of the last tap does not.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -60_000L)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return files
}

/** In the picker the app just started: ticks the first count files, then confirms or cancels. */
fun pickInThePicker(count: Int, confirm: Boolean = true) {
    val intent = shadowOf(MyApplication.getInstance()).nextStartedActivity
    val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
    val grid = { picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler) }
    idleUntil { (grid()?.adapter?.itemCount ?: 0) >= 2 }
    for (i in 0 until count) {
        grid()!!.findViewHolderForAdapterPosition(i)!!.itemView
            .requireViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
    }
    picker.requireViewById<View>(if (confirm) com.luck.picture.lib.R.id.ps_complete_select
    else com.luck.picture.lib.R.id.ps_tv_cancel).performClick()
    idleUntil { picker.isFinishing }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
