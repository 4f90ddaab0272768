/*
 * Opens the PictureSelector gallery for images, videos or audio, or a preview of a media list, and
 * hands picked items to a SelectResultListener. One shared instance, reached through instance or
 * sharedInstance, keeps the fragment set by with(), the current listener and the style between
 * calls, so with() has to run before a select method. Each select call builds a fresh selector and
 * selection model from the three values it is given, and the library reports back through
 * forResult. callbackResult fills in missing sizes, logs each item and calls the listener; a
 * cancel sends an empty list with false.
 */
package com.evrarex.androidcustomcamera.utils

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.evrarex.androidcustomcamera.base.MyApplication
import com.good.theater.player.R
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.InjectResourceSource
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.utils.ToastUtils

/**
 * Wraps PictureSelector for picking images, videos or audio and previewing audio. The host comes
 * from with(fragment) and the result goes to one SelectResultListener.
 */
class SelectImage {

    /**
     * Glide-backed engine made once in init; select reuses it while the preview builds its own.
     */
    private var imageEngine: ImageEngine
    private var pictureSelector: PictureSelector? = null
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null
    /**
     * Replaced on every select call, so it holds the model from the latest gallery opening only.
     */
    private var pictureSelectionModel: PictureSelectionModel? = null
    /**
     * Only one listener is kept, and the result callback reads this field when it fires, so a
     * newer select call redirects any pending result to the newer listener.
     */
    private var selectResultListener: SelectResultListener? = null
    /**
     * Created once by setStyle and shared by the gallery and the preview.
     */
    private var selectorStyle: PictureSelectorStyle? = null

    /**
     * Stores the host and returns the same object so calls chain, e.g.
     * SelectImage.instance.with(this).selectMultipleImage(listener); the fragment stays held until
     * another with() replaces it.
     */
    fun with(fragment: Fragment): SelectImage {
        this.fragment = fragment
        return this
    }

    /**
     * setStyle runs first so selectorStyle is set before any select or preview reads it;
     * imageEngine is non-null and has to be assigned here.
     */
    init {
        setStyle()
        // 使用 Glide 加载
        imageEngine = GlideEngine.createGlideEngine()
    }

    companion object {

        /**
         * Created on first access; LazyThreadSafetyMode.NONE means that creation takes no lock.
         */
        val instance: SelectImage by lazy(LazyThreadSafetyMode.NONE) { SelectImage() }

        /**
         * Gives Java callers a sharedInstance() method returning the same lazy object.
         */
        @JvmName("sharedInstance")
        fun getInstance(): SelectImage = instance
    }

    //图片选择
    fun selectMultipleImage(listener: SelectResultListener) {
        // Type 1 means images: multiple choice, at most 9 items, with original-image control and
        // image preview turned on.
        select(1, SelectModeConfig.MULTIPLE, 9, listener)
    }

    //视频选择
    fun selectSingleVideo(listener: SelectResultListener) {
        // Type 2 means video; SINGLE with a limit of 1 allows just one clip.
        select(2, SelectModeConfig.SINGLE, 1, listener)
    }
    fun selectMultipleVideo(listener: SelectResultListener) {
        select(2, SelectModeConfig.MULTIPLE, 9, listener)
    }

    //音频选择
    fun selectMultipleAudio(listener: SelectResultListener) {
        // Type 3 means audio, which turns on neither preview flag nor original control.
        select(3, SelectModeConfig.MULTIPLE, 9, listener)
    }

    /**
     * PictureSelector
     */
    private fun select(selectTypeValue: Int, selectType: Int, maxSelectNum: Int, listener: SelectResultListener) {
        this.selectResultListener = listener
        // An activity host, when set, is used before the fragment.
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity)
        } else {
            pictureSelector = PictureSelector.create(fragment)
        }
        var isPreviewImage = false
        var isPreviewVideo = false
        var isOriginalControl = false
        // Stays -1 for any type value other than 1, 2 or 3, and the gallery then opens with that
        // value and every flag false.
        var chooseMode = -1
        when (selectTypeValue) {
            1 -> {
                chooseMode = SelectMimeType.ofImage()
                isOriginalControl = true
                isPreviewImage = true
            }
            2 -> {
                chooseMode = SelectMimeType.ofVideo()
                isPreviewVideo = true
            }
            3 -> chooseMode = SelectMimeType.ofAudio()
        }
        // If the safe call yields null, pictureSelectionModel becomes null and no result listener
        // is registered.
        pictureSelectionModel = pictureSelector?.openGallery(chooseMode)?.apply {
            setSelectorUIStyle(selectorStyle)
            setImageEngine(imageEngine)
            setVideoPlayerEngine(null)
            setLanguage(LanguageConfig.CHINESE)
            setSandboxFileEngine(MeSandboxFileEngine())
            setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
            isAutoVideoPlay(false)
            isLoopAutoVideoPlay(false)
            setSelectionMode(selectType) // 单选：1 / 多选：2
            isPageStrategy(true) //分页加载
            isOriginalControl(isOriginalControl) //原图功能
            isDisplayCamera(false) //是否显示摄像头
            isOpenClickSound(false) //是否开启选择音效
            isFastSlidingSelect(false) //是否开启滑动选择
            isWithSelectVideoImage(false) //是否支持合并的图片和视频
            isPreviewFullScreenMode(true) //预览全面屏
            isPreviewZoomEffect(true) //预览缩放效果
            isPreviewImage(isPreviewImage) //预览图片
            isPreviewVideo(isPreviewVideo) //预览视频
            isMaxSelectEnabledMask(true) //选择数到了时遮罩数据
            isDirectReturnSingle(false) //单选时点击一下直接返回图片
            // The 9 or 1 passed by the public method becomes the selection cap here.
            setMaxSelectNum(maxSelectNum) //最多选择几个
            setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION) //列表动画模式
            isGif(false) //不允许选择gif
            forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callbackResult(result)
                }

                // Cancel reports an empty list with false, while an empty result is dropped by
                // callbackResult without calling the listener.
                override fun onCancel() {
                    val list = ArrayList<LocalMedia>()
                    selectResultListener?.onSelectListener(list, false)
                }
            })
        }
    }

    /**
     * [只预览音频]
     * @param fragment
     * @param position
     * @param list
     */
    fun preview(fragment: Fragment, position: Int, list: ArrayList<LocalMedia>) {
        // Passing null for the activity makes previewAudio build its selector from this fragment
        // and open a fragment preview.
        this.previewAudio(null, fragment, position, list)
    }

    private fun previewAudio(activity: FragmentActivity?, fragment: Fragment?, position: Int, selectList: ArrayList<LocalMedia>) {
        // The host is chosen in order: the activity argument, then the fragment argument, then the
        // selector from the latest select call, which is null if select has never run.
        val selector = if (activity != null) {
            // 这里假如宿主是Activity容器
            PictureSelector.create(activity)
        } else if (fragment != null) {
            // 这里假如宿主是fragment容器
            PictureSelector.create(fragment)
        } else {
            // 宿主是什么容器无所谓，选择select()方法入参
            pictureSelector
        }
        var selectionPreviewModel: PictureSelectionPreviewModel? = null
        if (selector != null) {
            selectionPreviewModel = selector.openPreview()
        }

        // If no selector was found, every step here is skipped through the safe call.
        selectionPreviewModel?.apply {
            setImageEngine(GlideEngine.createGlideEngine())
            setVideoPlayerEngine(null)
            setSelectorUIStyle(selectorStyle)
            setLanguage(LanguageConfig.SYSTEM_LANGUAGE)
            isAutoVideoPlay(true)
            isLoopAutoVideoPlay(true)
            isPreviewFullScreenMode(true)
            isVideoPauseResumePlay(true)
            isUseSystemVideoPlayer(true)
            setCustomLoadingListener(null)
            // 预览页面使用自定义布局，其余用默认布局
            setInjectLayoutResourceListener { context, resourceSource ->
                when (resourceSource) {
                    // Only the preview page's layout is replaced by ps_custom_fragment_preview;
                    // every other resource request gets DEFAULT_LAYOUT_RESOURCE.
                    InjectResourceSource.PREVIEW_LAYOUT_RESOURCE -> R.layout.ps_custom_fragment_preview
                    else -> InjectResourceSource.DEFAULT_LAYOUT_RESOURCE
                }
            }
        }
        // The start call follows the same host order as the selector choice, falling back to the
        // stored activity or fragment when both arguments are null; with no host at all no preview
        // starts, and position is the index in selectList shown first.
        if (activity != null) {
            selectionPreviewModel?.startActivityPreview(position, false, selectList)
        } else if (fragment != null) {
            selectionPreviewModel?.startFragmentPreview(position, false, selectList)
        } else {
            if (this.activity != null) {
                selectionPreviewModel?.startActivityPreview(position, false, selectList)
            } else if (this.fragment != null) {
                selectionPreviewModel?.startFragmentPreview(position, false, selectList)
            }
        }

    }


    /**
     * 回调结果
     * @param result
     */
    private fun callbackResult(result: List<LocalMedia>?) {
        if (result != null) {
            for (media in result) {
                if (media == null) {
                    continue
                }
                // A zero width or height is read from the file, images through getImageSize and
                // videos through getVideoSize with the application context; audio keeps its zeros.
                // Example: an image reported as 0x0 reaches the listener with its measured size.
                if (media.width == 0 || media.height == 0) {
                    if (PictureMimeType.isHasImage(media.mimeType)) {
                        val imageExtraInfo = MediaUtils.getImageSize(MyApplication.getContext(), media.path)
                        media.width = imageExtraInfo.width
                        media.height = imageExtraInfo.height
                    } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                        val imageExtraInfo = MediaUtils.getVideoSize(MyApplication.getContext(), media.path)
                        media.width = imageExtraInfo.width
                        media.height = imageExtraInfo.height
                    }
                }
                // Logging only; nothing below changes the item.
                Logx.e("fileName", "文件名: " + media.fileName)
                Logx.e("isCompressed", "是否压缩:" + media.isCompressed)
                Logx.e("compressPath", "压缩:" + media.compressPath)
                Logx.e("path", "初始路径:" + media.path)
                Logx.e("realPath", "绝对路径:" + media.realPath)
                Logx.e("isCut", "是否裁剪:" + media.isCut)
                Logx.e("cutPath", "裁剪路径:" + media.cutPath)
                Logx.e("isOriginal", "是否开启原图:" + media.isOriginal)
                Logx.e("originalPath", "原图路径:" + media.originalPath)
                Logx.e("sandboxPath", "沙盒路径:" + media.sandboxPath)
                Logx.e("watermarkPath", "水印路径:" + media.watermarkPath)
                Logx.e("videoThumbnailPath", "视频缩略图:" + media.videoThumbnailPath)
                Logx.e("width * height", "原始宽高: " + media.width + "x" + media.height)
                Logx.e("cropImageWidth * cropImageHeight", "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                Log.i("size", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))

            }
        }
        // A null or empty list returns here without calling the listener.
        if (result == null || result.isEmpty()) {
            return
        }

        // The listener gets the same list updated in place above, with true marking a finished
        // selection.
        selectResultListener?.onSelectListener(result, true)
    }


    /**
     * Copies each source into the app sandbox with SandboxTransformUtils and reports the new path
     * keyed by the original srcPath.
     */
    private class MeSandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mimeType: String, call: OnKeyValueResultCallbackListener) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
        }
    }

    private class MeOnSelectLimitTipsListener : OnSelectLimitTipsListener {
        override fun onSelectLimitTips(context: Context?, media: LocalMedia?, config: SelectorConfig?, limitType: Int): Boolean {
            // Only the unsupported-type limit gets its own toast and returns true; every other
            // limit type returns false.
            if (limitType == SelectLimitType.SELECT_NOT_SUPPORT_SELECT_LIMIT) {
                ToastUtils.showToast(context, "暂不支持的选择类型")
                return true
            }
            return false
        }
    }

    /**
     * Called from init; it builds a default PictureSelectorStyle with no changes.
     */
    private fun setStyle() {
        selectorStyle = PictureSelectorStyle()
    }
}
