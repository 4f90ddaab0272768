/*
 * Shows a two-column grid of images saved with source type 3, which are loaded from DBManager off
 * the main thread when the view is set up. Tapping a cell wraps that one image in a LocalMedia
 * list and opens SelectImage's preview. The select button opens a multi-image picker. Confirmed
 * picks become type-3 LocalSourceEntity rows, which are shown in the grid first and then inserted
 * into the database in a coroutine tied to the fragment's lifecycle.
 */
package com.evrarex.androidcustomcamera.page.fragment

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.evrarex.androidcustomcamera.databinding.FragmentImageBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.LocalSourceEntity
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.page.adapter.ImageAdapter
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

class ImageFragment : BaseFragment<FragmentImageBinding>() {

    /**
     * Holds the rows handed to the adapter only when a pick fills an empty grid; otherwise the
     * adapter keeps its own data.
     */
    val list = mutableListOf<LocalSourceEntity>()
    override fun setViewBinding(inflater: LayoutInflater): FragmentImageBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun onInitView() {
        mBinding.rvImage.adapter = imageAdapter
        mBinding.rvImage.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvImage.addItemDecoration(GridSpacingItemDecoration(2,DensityUtil.dip2px(mContext,15f),false))
        imageAdapter.setOnItemClickListener { _, view, i ->
            val item = imageAdapter.data[i]
            val list = arrayListOf<LocalMedia>()
            val localMedia = LocalMedia()
            localMedia.path = item.path
            localMedia.realPath = item.path
            // The entry is marked as an image and takes the stored MIME type, so the preview
            // treats it as a picture.
            localMedia.chooseModel = SelectMimeType.ofImage()
            localMedia.mimeType = item.mimeType
            list.add(localMedia)
            // The list has exactly one entry, so the preview starts at index 0.
            SelectImage.getInstance().preview(this@ImageFragment, 0,list )
        }
        mBinding.tvSelectImage.setOnClickListener {
            SelectImage.getInstance().apply {
                with(this@ImageFragment)
                selectMultipleImage(object :SelectResultListener{
                    override fun onSelectListener(path: List<LocalMedia>, isOk: Boolean) {
                        // A cancelled or failed pick adds nothing to the grid and saves nothing.
                        if(isOk) {
                            val localDataList = arrayListOf<LocalSourceEntity>()
                            path.forEach {
                                // realPath is what gets stored and later previewed, since the tap
                                // handler copies the saved path into both path fields.
                                val imgPath = it.realPath
                                val fileName = it.fileName
                                val mimeType = it.mimeType
                                Logx.e("onSelectPath", imgPath)
                                Logx.e("onSelectListener","${list.toString()}")
                                localDataList.add(
                                    LocalSourceEntity(
                                        path = imgPath,
                                        type = 3,
                                        name = fileName,
                                        mimeType = mimeType
                                    )
                                )
                            }

                            // For example, with 4 images shown and 2 picked, the grid grows to 6.
                            // With an empty grid, the 2 picks become the whole list.
                            if (imageAdapter.data.size > 0) {
                                imageAdapter.addData(localDataList)
                            } else {
                                list.clear()
                                list.addAll(localDataList)
                                imageAdapter.setList(list)
                            }

                            // The insert is made only after the grid is updated, so the rows
                            // appear before they are saved.
                            lifecycleScope.launch {
                                val insertResult = DBManager.insertSource(localDataList)
                                Logx.e("insertResult","insertResult" + insertResult)
                            }
                        }
                    }
                })
            }
        }


        // The query runs on the IO dispatcher, and the adapter is then updated back on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val imageList = DBManager.querySource(3)
            withContext(Dispatchers.Main){
                imageAdapter.setList(imageList)
            }
        }
    }

    override fun onInitData() {
    }

    /**
     * Being lazy, the adapter is created on its first use in onInitView.
     */
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }
    companion object {
        /**
         * Puts the given type into the arguments under the key "type".
         */
        fun instance(type: Int): ImageFragment {
            return ImageFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }
}
