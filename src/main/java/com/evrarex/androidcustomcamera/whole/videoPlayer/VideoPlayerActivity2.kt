package com.evrarex.androidcustomcamera.whole.videoPlayer

import android.app.Activity
import android.content.Intent
import com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit.LocalVideoActivity

/**
 * Plays the video that launch hands it; the mode travels with it but changes nothing here.
 */
class VideoPlayerActivity2 : LocalVideoActivity() {
    /**
     * Base onCreate calls this, so this screen reads the plain "path" extra instead of the bundle.
     */
    override fun videoPath(): String? = intent.getStringExtra("path")

    companion object {
        fun launch(activity: Activity?, path: String?, mode: Int) {
            // With a null activity nothing is started.
            activity ?: return
            activity.startActivity(Intent(activity, VideoPlayerActivity2::class.java)
                .putExtra("path", path).putExtra("mode", mode))
        }
    }
}
