package com.evrarex.androidcustomcamera.frame

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A BaseActivity with a view model of the class that viewModelClass names, ready before onInitView.
 */
abstract class BaseDiffActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {
    lateinit var mViewModel: VM

    abstract fun viewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is fetched before super.onCreate, so it exists when onInitView and
        // onInitData run. The provider returns the same instance across configuration changes.
        mViewModel = ViewModelProvider(this)[viewModelClass()]
        super.onCreate(savedInstanceState)
    }
}
