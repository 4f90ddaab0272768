/*
 * Five buttons each pick a tool number, and the chosen screen opens only after a permission gate.
 * On Android 11 and later the gate first needs all-files access, granted on the system settings
 * screen, and allFilesAccessLauncher resumes the flow. putongPermissions then checks storage,
 * camera and microphone. If any of these is missing, an explanation dialog appears first, and its
 * confirm button starts permissionLauncher. goPage then opens the recorder for tool 1, or picks
 * one video for tools 2 to 5 and hands its path to LocalVideoActivity or VideoPlayerActivity2. The
 * callbacks read the field `function` rather than an argument, so it must be set before the gate
 * starts.
 */
package com.evrarex.androidcustomcamera.page

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evrarex.androidcustomcamera.databinding.FragmentToolBinding
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.utils.Logx
import com.evrarex.androidcustomcamera.utils.PermissionExplainDialog
import com.evrarex.androidcustomcamera.utils.SelectImage
import com.evrarex.androidcustomcamera.utils.SelectResultListener
import com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit.LocalVideoActivity
import com.evrarex.androidcustomcamera.whole.record.RecorderActivity
import com.evrarex.androidcustomcamera.whole.videoPlayer.VideoPlayerActivity2
import com.luck.picture.lib.entity.LocalMedia

class ToolFragment : BaseFragment<FragmentToolBinding>(){
    /**
     * Holds the tool number of the last tapped button, defaulting to 1. It must outlive the click
     * because the permission callbacks read it later, when the system request returns.
     */
    private var function = 1
    override fun setViewBinding(inflater: LayoutInflater): FragmentToolBinding {
        return FragmentToolBinding.inflate(layoutInflater)
    }

    override fun onInitView() {
        mBinding.ivOne.setOnClickListener {
            // Each button sets the field before requesting permissions, because the asynchronous
            // result callbacks route through goPage(function) using this field.
            function=1
            applyPermissions(1)
        }
        mBinding.ivTwo.setOnClickListener {
            function=2
            applyPermissions(2)
        }
        mBinding.ivThree.setOnClickListener {
            function=3
            applyPermissions(3)
        }
        mBinding.ivFour.setOnClickListener {
            function=4
            applyPermissions(4)
        }
        mBinding.ivFive.setOnClickListener {
            function=5
            applyPermissions(5)
        }
    }

    override fun onInitData() {

    }

    /**
     * goPage passes tool n (2 to 5) as type n-1. For example, tool 3 gives type 2, which opens
     * VideoPlayerActivity2 with mode 1, and tool 5 gives type 4, which opens LocalVideoActivity
     * with "type" 2.
     */
    private fun selectVideo(type: Int) {
        SelectImage.getInstance().apply {
            with(this@ToolFragment)

            selectSingleVideo(object :SelectResultListener{
                override fun onSelectListener(path: List<LocalMedia>, isOk: Boolean) {
                    // When the picker reports no success, nothing opens. Otherwise only the first
                    // picked item is used, since this is a single-video pick.
                    if (!isOk) return
                    val selectPath=path[0].realPath
                    Logx.e("onSelectPath", selectPath)
                    when (type) {
                        1 -> {
                            // The path and the mIsNotComeLocal flag travel inside a nested Bundle
                            // under "bundle", while the mode goes directly on the intent as "type"
                            // 1.
                            val intent = Intent(activity, LocalVideoActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("VideoFilePath", selectPath)
                            bundle.putInt("mIsNotComeLocal", 0)
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("type",1)
                            startActivity(intent)
                        }
                        2 -> {
                            VideoPlayerActivity2.launch(activity, selectPath, 1)
                        }
                        3 -> {
                            VideoPlayerActivity2.launch(activity, selectPath, 2)
                        }
                        4 -> {
                            // This builds the same intent as type 1, but with "type" 2.
                            val intent = Intent(activity, LocalVideoActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("VideoFilePath", selectPath)
                            bundle.putInt("mIsNotComeLocal", 0)
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("type",2)
                            startActivity(intent)
                        }
                    }
                }

            })
        }
    }

    /**
     * Maps a button number to its destination; a number outside 1 to 5 does nothing.
     */
    private fun goPage(function: Int) {
        when (function) {
            1 -> {
                startActivity(Intent(mContext, RecorderActivity::class.java))
            }
            2 -> {
                selectVideo(1)
            }
            3 -> {
                selectVideo(2)
            }
            4 -> {
                selectVideo(3)
            }
            5 -> {
                selectVideo(4)
            }
        }
    }

    /**
     * The three runtime permissions requested together. putongPermissions checks the same three
     * before deciding whether to ask.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The flags start false, so any permission missing from the result map counts as
            // denied.
            var write = false
            var camera = false
            var record = false
            // Each flag holds whether its permission was granted. From Android 11 on, the
            // all-files access checked before the request stands for write access, since Android
            // 13 and later never grant the write permission itself.
            for (entry in it.entries) {
                when (entry.key) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        write = entry.value || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && Environment.isExternalStorageManager())
                    }
                    Manifest.permission.CAMERA -> {
                        camera = entry.value
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        record = entry.value
                    }
                }
            }
            // If any of the three is denied, the flow ends here with no message and no retry.
            if (write && camera && record) {
                goPage(function)
            }
        }


    /**
     * On Android 11 and later without all-files access, the user is sent to the system settings
     * page. The flow then continues in allFilesAccessLauncher, not here.
     */
    private fun applyPermissions(function: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                putongPermissions()
            } else {
                //                未获取到管理所有文件权限
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                // The package URI opens the settings screen directly at the entry for the named
                // package.
                intent.data = Uri.parse("package:com.good.theater.player")
                allFilesAccessLauncher.launch(intent)
            }
        } else {
            putongPermissions()
        }
    }

    private fun putongPermissions() {
        // If all three permissions are already granted, goPage runs straight away. Otherwise the
        // dialog comes first, only its confirm button starts the system request, and its cancel
        // button does nothing.
        when {
            (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED) -> {
//                去到页面
                goPage(function)
            }
            else -> {
                PermissionExplainDialog(mContext, object : PermissionExplainDialog.OnClickBottomListener {
                    override fun onNoClick() {

                    }

                    override fun onYesClick() {
                        permissionLauncher.launch(permissions)
                    }

                }).show()
            }

        }

    }

    private val allFilesAccessLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The flow resumes only when the settings screen returns RESULT_OK and all-files
            // access is now granted. Any other outcome ends it silently.
            if (it.resultCode == FragmentActivity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        putongPermissions()
                    }
                }
            }
        }


}
