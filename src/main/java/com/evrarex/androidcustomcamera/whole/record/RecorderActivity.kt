/*
 * Records video from the camera while showing its preview on a SurfaceView. The camera is opened
 * in onResume and released in onPause. One button switches between startRecord and stopRecord
 * depending on whether a recorder exists. Starting unlocks the camera and hands it to
 * MediaRecorder, and stopping locks it again.
 */
package com.evrarex.androidcustomcamera.whole.record

import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.view.SurfaceView
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.good.theater.player.R
import java.io.File

/**
 * Camera preview with one button that records camera and microphone into a new video file in the
 * app's storage, and stops it again.
 */
class RecorderActivity : AppCompatActivity() {
    private lateinit var surfaceView: SurfaceView
    private lateinit var recordButton: Button
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    /**
     * This holds the last file recorded and keeps its value after stopping, so the saved message
     * can name it.
     */
    var outputFile: File? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recorder)
        surfaceView = findViewById(R.id.surface_view)!!
        recordButton = findViewById(R.id.btn_record)!!
        recordButton.setOnClickListener { if (recorder == null) startRecord() else stopRecord() }
    }

    override fun onResume() {
        super.onResume()
        camera = Camera.open().apply {
            setPreviewDisplay(surfaceView.holder)
            startPreview()
        }
    }

    override fun onPause() {
        // Recording is stopped before the camera is released, because the recorder is still using
        // that camera.
        if (recorder != null) stopRecord()
        camera?.run {
            stopPreview()
            release()
        }
        camera = null
        super.onPause()
    }

    private fun startRecord() {
        // Does nothing when no camera is open.
        val cam = camera ?: return
        // The name is VID_ followed by the current time in milliseconds, inside this app's movies
        // folder in external storage.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_${System.currentTimeMillis()}.mp4")
        // Unlocking lets MediaRecorder take over the camera, and it has to happen before
        // setCamera.
        cam.unlock()
        recorder = MediaRecorder().apply {
            // MediaRecorder needs this order: sources first, then the output format, then the
            // encoders and the file, then prepare and start. Calls made out of order throw
            // IllegalStateException.
            setCamera(cam)
            setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            setVideoSource(MediaRecorder.VideoSource.CAMERA)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            setPreviewDisplay(surfaceView.holder.surface)
            prepare()
            start()
        }
        // If prepare or start throws, the assignment to recorder never happens. In that case
        // recorder stays null and the button keeps its text.
        outputFile = file
        recordButton.setText(R.string.record_stop)
    }

    private fun stopRecord() {
        recorder?.run {
            stop()
            release()
        }
        recorder = null
        // Locking gives the camera back to this activity. The call is skipped when the camera is
        // already released.
        camera?.lock()
        recordButton.setText(R.string.record_start)
        Toast.makeText(this, getString(R.string.record_saved, outputFile?.absolutePath), Toast.LENGTH_LONG).show()
    }
}
