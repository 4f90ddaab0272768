/*
 * Shows saved audio picks in a two-column grid, adds new ones through a picker and previews a
 * tapped one. At setup, stored rows are queried on an IO coroutine and set on the adapter on the
 * main thread. New picks become entities with type 2, go into the adapter, and are then passed to
 * DBManager.insertSource in a lifecycle-scoped coroutine.
 */
package com.evrarex.androidcustomcamera.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evrarex.androidcustomcamera.databinding.FragmentAudioBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.page.adapter.AudioAdapter
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.GridSpacingItemDecoration
import com.evrarex.androidcustomcamera.utils.Logx
import com.evrarex.androidcustomcamera.utils.SelectImage
import com.evrarex.androidcustomcamera.utils.SelectResultListener
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioFragment : BaseFragment<FragmentAudioBinding>() {

    override fun setViewBinding(inflater: LayoutInflater): FragmentAudioBinding = FragmentAudioBinding.inflate(layoutInflater)
    private val list: MutableList<LocalSourceEntity> = mutableListOf<LocalSourceEntity>()
    private val audioAdapter by lazy { AudioAdapter() }

    override fun onInitView() {
        mBinding.rvVideo.adapter = audioAdapter
        mBinding.rvVideo.layoutManager = GridLayoutManager(mContext, 2)
        // Span count 2 matches the layout manager above, and the 15dp gap is converted to pixels
        // for the device's density.
        mBinding.rvVideo.addItemDecoration(GridSpacingItemDecoration(2,
            DensityUtil.dip2px(mContext, 15f), false))
        audioAdapter.setOnItemClickListener { _, view, position ->
            val entity = audioAdapter.data.get(position)
            val list = arrayListOf<LocalMedia>()

            list.add(LocalMedia().apply {
                path = entity.path
                realPath = entity.path
                // This tags the media as audio for the picker library's preview, with the stored
                // path used as both path and realPath.
                chooseModel = SelectMimeType.ofAudio()
                mimeType = entity.mimeType
            })
            SelectImage.getInstance()
                .preview(this@AudioFragment, 0, list)
        }

        mBinding.tvSelectAudio.setOnClickListener {
            val instance = SelectImage.getInstance()
            instance.with(this@AudioFragment)
            instance.selectMultipleAudio(object : SelectResultListener {
                    override fun onSelectListener(path: List<LocalMedia>, isOk: Boolean) {
                        // A cancelled or failed selection changes nothing and writes nothing to
                        // the database.
                        if (!isOk) {
                            return
                        }

                        val list = mutableListOf<LocalSourceEntity>()
                        for (media in path) {
                            val realPath = media.realPath
                            val fileName = media.fileName
                            val mimeType = media.mimeType
                            Logx.e("onSelectPath", realPath)
                            Logx.e("onSelectListener", this@AudioFragment.list.toString())
                            // Type 2 matches the value passed to querySource when the screen
                            // loads.
                            list.add(
                                LocalSourceEntity(
                                    path = realPath,
                                    type = 2,
                                    name = fileName,
                                    mimeType = mimeType
                                )
                            )
                        }

                        // When rows are already shown, the batch is appended. When the grid is
                        // empty, as on a first pick, the field list is cleared, filled with the
                        // batch and set as the adapter's whole list.
                        if (audioAdapter.data.size > 0) {
                            audioAdapter.addData(list)
                        } else {
                            this@AudioFragment.list.clear()
                            this@AudioFragment.list.addAll(list)
                            audioAdapter.setList(this@AudioFragment.list)
                        }

                        // The insert runs after the adapter update, in a coroutine scoped to the
                        // fragment's lifecycle.
                        lifecycleScope.launch {
                            val insertResult = DBManager.insertSource(list)
                            Logx.e("insertResult", "insertResult" + insertResult)
                        }


                    }

                })
        }


        // The query runs on the IO dispatcher, and the adapter is only touched back on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val audioList = DBManager.querySource(2)
            withContext(Dispatchers.Main) {
                audioAdapter.setList(audioList)
            }
        }
    }

    override fun onInitData() {
    }

    companion object {
        /**
         * Stores the given type under the key "type" in the fragment's arguments before returning
         * the fragment.
         */
        fun instance(type: Int): AudioFragment {
            val fragment = AudioFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
