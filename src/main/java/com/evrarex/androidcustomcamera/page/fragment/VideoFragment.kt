/*
 * Shows locally saved videos in a two-column grid, adds videos chosen from a multi-select picker,
 * and opens the local video screen when a tile is tapped. Everything is wired in onInitView: an IO
 * coroutine fills the adapter from DBManager, and each picker result turns LocalMedia items into
 * LocalSourceEntity rows, updates the adapter, then saves only those new rows through DBManager.
 * The adapter is the single source for clicks, so a tap always reads whatever the grid currently
 * holds.
 */
package com.evrarex.androidcustomcamera.page.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evrarex.androidcustomcamera.databinding.FragmentVideoBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.page.adapter.VideoAdapter
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.GridSpacingItemDecoration
import com.evrarex.androidcustomcamera.utils.Logx
import com.evrarex.androidcustomcamera.utils.SelectImage
import com.evrarex.androidcustomcamera.utils.SelectResultListener
import com.evrarex.androidcustomcamera.whole.createVideoByVoice.localEdit.LocalVideoActivity
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFragment : BaseFragment<FragmentVideoBinding>() {
    /**
     * Created on first use and shared by the grid, the tap handler, the picker callback and the
     * database load.
     */
    private val videoAdapter: VideoAdapter by lazy {VideoAdapter() }
    /**
     * Used only when a selection arrives while the adapter is empty; it is then cleared and
     * refilled with the new picks before being handed to the adapter.
     */
    private val list = mutableListOf<LocalSourceEntity>()

    companion object {
        // Stores the given type under the "type" key in the fragment arguments.
        fun instance(type: Int): VideoFragment {
            return VideoFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(layoutInflater)
    }

    override fun onInitView() {
        mBinding.rvVideo.adapter = videoAdapter
        // The span count of 2 matches the first argument of the spacing decoration below.
        val manager = GridLayoutManager(mContext, 2)
        mBinding.rvVideo.layoutManager = manager

        videoAdapter.setOnItemClickListener { _, view, position ->
            val entity = videoAdapter.data[position]
            val intent = Intent(activity, LocalVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("VideoFilePath", entity.path)
            bundle.putInt("mIsNotComeLocal", 0)
            // The extras are nested in a Bundle under "bundle", so the receiving activity must
            // read that Bundle before reading "VideoFilePath".
            intent.putExtra("bundle", bundle)
            startActivity(intent)
        }

        // The 15f is a dp value that DensityUtil converts to pixels for the spacing.
        mBinding.rvVideo.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 15f), false))
        mBinding.tvSelectVideo.setOnClickListener {
            val selectImage = SelectImage.getInstance()
            selectImage.with(this)
            selectImage.selectMultipleVideo(object : SelectResultListener {
                    override fun onSelectListener(path: List<LocalMedia>, isOk: Boolean) {
                        // The selection callback continues only when isOk is true; a false value
                        // drops the whole selection without touching the list or the database.
                        if(!isOk) return
                        val listData = mutableListOf<LocalSourceEntity>()
                        path.forEach {
                            val realPath = it.realPath
                            val fileName = it.fileName
                            val mimeType = it.mimeType
                            Logx.e("onSelectPath", realPath)
                            Logx.e("onSelectListener", "$list")
                            // Each new entity is built with type 1, the same value passed to
                            // querySource when the grid loads.
                            listData.add(LocalSourceEntity(null, realPath, 1, fileName, mimeType))
                        }
                        // With 3 tiles shown, picking 2 appends them for 5; with an empty grid,
                        // the 2 picks replace the contents.
                        if(videoAdapter.data.size > 0){
                            videoAdapter.addData(listData)
                        }else{
                            list.clear()
                            list.addAll(listData)
                            videoAdapter.setList(list)
                        }
                        lifecycleScope.launch {
                            // Only listData, the new picks, is inserted, so rows already saved are
                            // not written again.
                            val insertResult = DBManager.insertSource(listData)
                            Logx.e("insertResult", "insertResult$insertResult")
                        }

                    }
                })
        }


        // Load saved sources off the main thread, then show them
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; the result goes back to Main because the adapter updates
            // views.
            val videoList = DBManager.querySource(1)
            withContext(Dispatchers.Main){
                // setList replaces the adapter's current contents with the query result.
                videoAdapter.setList(videoList)
            }
        }
    }


    /**
     * Left empty because the view setup already loads the data.
     */
    override fun onInitData() {
    }
}
