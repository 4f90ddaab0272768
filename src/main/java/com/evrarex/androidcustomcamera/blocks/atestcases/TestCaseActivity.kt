/*
 * Fills the inherited recycler list with one EncodeDecodeTest entry and overrides the item-click
 * hook that RVBaseActivity calls.
 */
package com.evrarex.androidcustomcamera.blocks.atestcases

import android.view.View

import com.evrarex.androidcustomcamera.base.activity.RVBaseActivity
import com.evrarex.androidcustomcamera.base.beans.BaseRecyclerBean

class TestCaseActivity : RVBaseActivity() {
    override fun initGetData() {
        mBaseRecyclerBeen.add(BaseRecyclerBean("EncodeDecodeTest", 0))
    }

    override fun itemClickBack(view: View?, position: Int, isHeader: Boolean, tag: Int) {
    }
}
