/*
 * Inflates the subclass's binding in onCreateView, then runs onInitView followed by onInitData
 * from onViewCreated, so both see a created view. mContext is set in onAttach, which comes before
 * view creation.
 */
package com.evrarex.androidcustomcamera.frame

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Shows the binding that setViewBinding makes, then runs onInitView and onInitData once its view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * mBinding is reassigned on every onCreateView, so after the view is recreated it refers to
     * the new views.
     */
    lateinit var mBinding: VB
    lateinit var mContext: Context

    abstract fun setViewBinding(inflater: LayoutInflater): VB

    abstract fun onInitView()

    abstract fun onInitData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = setViewBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
        onInitData()
    }
}
