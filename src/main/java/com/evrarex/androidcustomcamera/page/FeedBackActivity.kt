/*
 * Collects a suggestion on a screen without the shared title bar. Tapping commit with an empty
 * text box shows a warning toast and stays; otherwise it shows a success toast and closes. The
 * text is only checked for emptiness, and this code passes it nowhere.
 */
package com.evrarex.androidcustomcamera.page

import android.os.Bundle
import android.widget.Toast
import com.evrarex.androidcustomcamera.databinding.ActivityFeedBackBinding
import com.evrarex.androidcustomcamera.frame.BaseActivity

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {
    override fun initParamConfig() {
        super.initParamConfig()
        setHideTitleBar(false)
        setTopBarView(false)
        setloadingState(false)
        needEvent = false
    }

    override fun setViewBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        mBinding.tvCommitInfo.setOnClickListener {
            // Whitespace-only input is not empty, so it is accepted.
            if (mBinding.etSuggestionContent.text.toString().isEmpty()) {
                Toast.makeText(mContext, "请输入意见内容!!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(mContext, "意见提交成功", Toast.LENGTH_SHORT).show()
            finish()

        }


        mBinding.ivBack.setOnClickListener { finish() }


    }

    override fun onInitData() {

    }
}
