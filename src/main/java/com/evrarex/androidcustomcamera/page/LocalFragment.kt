/*
 * Shows local media as three tabbed pages: video, audio and images. Each page is a fragment in a
 * ViewPager that is linked to a tab strip. onInitView fills the fragment list before the lazy
 * adapter is first read, so the adapter is built with all three pages. The adapter gets the pages
 * and their titles by index.
 */
package com.evrarex.androidcustomcamera.page

import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.evrarex.androidcustomcamera.databinding.FragmentLocalBinding
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.page.adapter.LocalVpAdapter
import com.evrarex.androidcustomcamera.page.fragment.AudioFragment
import com.evrarex.androidcustomcamera.page.fragment.ImageFragment
import com.evrarex.androidcustomcamera.page.fragment.VideoFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class LocalFragment:BaseFragment<FragmentLocalBinding>() {
    /**
     * Its order must match the title list, because page i is shown under title i.
     */
    private val fragments = ArrayList<Fragment>()
    private val title: MutableList<String> by lazy {
        mutableListOf("视频", "音频", "图片")
    }

    private val adapter: LocalVpAdapter by lazy {
        LocalVpAdapter(fragments, title, childFragmentManager)
    }

    override fun setViewBinding(inflater: LayoutInflater): FragmentLocalBinding =
        FragmentLocalBinding.inflate(layoutInflater)


    override fun onInitView() {

        // Each page fragment gets a numeric argument, 1 to 3, in tab order.
        fragments.add(VideoFragment.instance(1))
        fragments.add(AudioFragment.instance(2))
        fragments.add(ImageFragment.instance(3))
        mBinding.vpWallPaper.adapter = adapter
        // Linking comes after the adapter is set, so the tab strip can read the page titles.
        mBinding.paperTab.setViewPager(mBinding.vpWallPaper)

        // Both callbacks are empty, so selecting or reselecting a tab only switches the page
        // through the link above.
        mBinding.paperTab.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Keeps one page on each side of the current page alive.
        mBinding.vpWallPaper.offscreenPageLimit = 1

        mBinding.vpWallPaper.currentItem = 0
    }

    override fun onInitData() {

    }
}
