/*
 * Hosts a bottom radio-group navigation that swaps four fragments inside one container through
 * TabUtils. onInitView records the radio buttons' view ids, registers the fragments in order, lets
 * TabUtils set up the container with the saved state, then maps each checked id to an index and
 * asks TabUtils to switch. The tab index is the order of the addTab calls, so the when branches
 * and the registrations must stay aligned.
 */
package com.evrarex.androidcustomcamera

import android.os.Bundle
import com.evrarex.androidcustomcamera.databinding.ActivityMainDiffBinding
import com.evrarex.androidcustomcamera.frame.BaseActivity
import com.evrarex.androidcustomcamera.page.HomeFragment
import com.evrarex.androidcustomcamera.page.LocalFragment
import com.evrarex.androidcustomcamera.page.MineFragment
import com.evrarex.androidcustomcamera.page.ToolFragment
import com.evrarex.androidcustomcamera.utils.TabUtils

class MainActivity : BaseActivity<ActivityMainDiffBinding>() {

    private var viewToolsId = 0
    private var viewHomeId = 0
    private var viewCategoryId = 0
    private var viewMineId = 0
    private var tabUtils: TabUtils? = null
    /**
     * Last chosen tab index; it is -1 until the first matching id, and a checked id that matches
     * no branch leaves it unchanged.
     */
    private var position: Int = -1

    override fun onInitView(savedInstanceState: Bundle?) {
        viewHomeId = mBinding.rbHome.id
        viewToolsId = mBinding.rvTools.id
        viewCategoryId = mBinding.rbCategroy.id
        viewMineId = mBinding.rbMine.id

        tabUtils = TabUtils()

        /** 配置四个Fragment */
        tabUtils?.addTab(HomeFragment::class.java, "HomeFragment_Tag_Key")
        tabUtils?.addTab(ToolFragment::class.java, "ToolsFragment_Tag_Key")
        tabUtils?.addTab(LocalFragment::class.java, "CategoryFragment_Tag_Key")
        tabUtils?.addTab(MineFragment::class.java, "MeFragment_Tag_Key")

        tabUtils?.initBottomBar(this, mBinding.flContainer.id, savedInstanceState)

        // 默认选中第一个界面
        mBinding.rbHome.isChecked = true

        // Attached after rbHome is checked, so that default check does not run changeFragment.
        mBinding.rg.setOnCheckedChangeListener { group, i ->
            // Ignore changes while the group itself is being pressed
            if (group.isPressed) {
                return@setOnCheckedChangeListener
            }
            // Example: checking rbCategroy gives position 2, which is LocalFragment, the third
            // addTab call.
            when (i) {
                viewHomeId -> position = 0
                viewToolsId -> position = 1
                viewCategoryId -> position = 2
                viewMineId -> position = 3
            }

            tabUtils?.changeFragment(mContext, position, supportFragmentManager, false)
        }
    }

    override fun onInitData() {
    }

    override fun setViewBinding(): ActivityMainDiffBinding {
        return ActivityMainDiffBinding.inflate(layoutInflater)
    }

    override fun initParamConfig() {
        super.initParamConfig()
        setHideTitleBar(false)
        setTopBarView(false)
        setloadingState(false)
        setNeedEvent(false)
        statusBarDarkFont = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // TabUtils is cleared after the base activity's own teardown.
        tabUtils?.clear()
    }
}
