/*
 * ButterKnife binding that looks up the RecyclerView with id base_rv in the source view and
 * assigns it to RVBaseActivity's mBaseRv.
 */
package com.evrarex.androidcustomcamera.base.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.good.theater.player.R;

/**
 * desc: butterknife配置
 */

public class RVBaseActivity_ViewBinding implements Unbinder {
    private RVBaseActivity target;

    public RVBaseActivity_ViewBinding(RVBaseActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.mBaseRv = Utils.findRequiredViewAsType(source, R.id.base_rv, "field 'mBaseRv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // Clears the reference so the view is no longer held.
        target.mBaseRv = null;
    }
}
