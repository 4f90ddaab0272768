/*
 * Shows one of two bundled HTML agreement pages in a WebView, chosen by the "app_agreement" extra:
 * 1, the default, is the user agreement and 2 is the privacy policy. JavaScript is enabled so
 * that, after a page finishes loading, two page functions can be called to insert the company name
 * and app name from string resources.
 */
package com.evrarex.androidcustomcamera.page

import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evrarex.androidcustomcamera.databinding.ActivityPrivateWebBinding
import com.evrarex.androidcustomcamera.frame.BaseActivity
import com.good.theater.player.R

class UserPrivateActivity : BaseActivity<ActivityPrivateWebBinding>() {
    override fun setViewBinding(): ActivityPrivateWebBinding {
        return ActivityPrivateWebBinding.inflate(layoutInflater)
    }

    override fun onInitData() {
        // Any value other than 1 or 2 sets no title and loads nothing, leaving the WebView blank.
        val data = intent.getIntExtra("app_agreement",1)
        //开启JavaScript交互
        mBinding.web.settings.javaScriptEnabled = true
        //支持中文
        mBinding.web.settings.defaultTextEncodingName = "UTF-8"
        // The client is attached before loadUrl so that onPageFinished also fires for the first
        // load.
        mBinding.web.webViewClient = object: WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This runs after every page finish, including any later navigation inside the
                // WebView. The empty callbacks discard whatever the scripts return.
                mBinding.web.evaluateJavascript("setCompany(\'" + getString(R.string.companyname) + "\')", ValueCallback { })
                mBinding.web.evaluateJavascript("textModify(\'" + getString(R.string.app_name) + "\')", ValueCallback { })
            }
        }
        when (data) {
            1 -> {
                setCenterMainTitle("用户协议")
                mBinding.web.loadUrl("file:///android_asset/user_agreement.html")
            }
            2 -> {
                setCenterMainTitle("隐私协议")
                mBinding.web.loadUrl("file:///android_asset/privacy_policy.html")
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }
}
