/*
 * ButterKnife binding that finds the btn_item_common Button in the item view for CommonViewHolder.
 */
package com.evrarex.androidcustomcamera.base.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.good.theater.player.R;

public class CommonViewHolder_ViewBinding implements Unbinder {
    private CommonViewHolder target;

    public CommonViewHolder_ViewBinding(CommonViewHolder target, View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a Button.
        target.mBtnItemCommon = Utils.findRequiredViewAsType(source, R.id.btn_item_common, "field 'mBtnItemCommon'", Button.class);

    }

    @Override
    public void unbind() {
        // Unbinding only nulls the field.
        target.mBtnItemCommon = null;
    }
}
