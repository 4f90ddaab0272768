/*
 * Plays one local video with the platform's media controls and shows its path as text. The path
 * comes from videoPath, which a subclass can override to read a different extra.
 */
package com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit

import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.good.theater.player.R

/**
 * Shows and plays the video whose path comes in the "bundle" extra under "VideoFilePath".
 */
open class LocalVideoActivity : AppCompatActivity() {
    /**
     * Returns null when the "bundle" extra or its "VideoFilePath" key is absent.
     */
    protected open fun videoPath(): String? = intent.getBundleExtra("bundle")?.getString("VideoFilePath")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        val path = videoPath()
        findViewById<TextView>(R.id.tv_path)!!.text = path
        findViewById<VideoView>(R.id.video_view)!!.apply {
            setMediaController(MediaController(this@LocalVideoActivity))
            setVideoPath(path)
            start()
        }
    }
}
