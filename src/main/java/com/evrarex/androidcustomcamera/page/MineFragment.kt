/*
 * Builds a profile screen: it loads a native express ad into flContainerAd, sets fixed text on
 * tvIcp, and wires three buttons to feedback and agreement screens. Nothing is loaded in
 * onInitData.
 */
package com.evrarex.androidcustomcamera.page

import android.content.Intent
import android.view.LayoutInflater

import com.evrarex.androidcustomcamera.adv.AdManager
import com.evrarex.androidcustomcamera.databinding.FragmentMineBinding
import com.evrarex.androidcustomcamera.frame.BaseFragment

class MineFragment:BaseFragment<FragmentMineBinding>() {
    override fun setViewBinding(inflater: LayoutInflater): FragmentMineBinding =
        FragmentMineBinding.inflate(layoutInflater)

    override fun onInitView() {
        // requireActivity() throws if the fragment is not attached, so this must run while the
        // view is being set up.
        AdManager.getInstance().showNativeExpressAd(requireActivity(),mBinding.flContainerAd)
        mBinding.apply {
            tvIcp.text = "粤ICP备12345678号-1"
            ivMineAdvice.setOnClickListener {
                val intent = Intent(mContext, FeedBackActivity::class.java)
                startActivity(intent)
            }
            ivMineBtnUser.setOnClickListener {
                // UserPrivateActivity is told which button opened it by app_agreement: 1 here, 2
                // for the privacy button below.
                val intent = Intent(mContext, UserPrivateActivity::class.java)
                intent.putExtra("app_agreement",1)
                startActivity(intent)
            }
            ivMineBtnPrivate.setOnClickListener {
                val intent = Intent(mContext, UserPrivateActivity::class.java)
                intent.putExtra("app_agreement",2)
                startActivity(intent)
            }
        }
    }

    override fun onInitData() {
    }
}
