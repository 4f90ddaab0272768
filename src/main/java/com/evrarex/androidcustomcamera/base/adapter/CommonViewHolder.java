/*
 * RecyclerView holder showing a button labeled with a bean's name. The button starts the activity
 * class carried by that bean. Views are bound through ButterKnife in the constructor.
 */
package com.evrarex.androidcustomcamera.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarex.androidcustomcamera.base.beans.BaseRecyclerBean;
import com.good.theater.player.R;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_item_common)
    Button mBtnItemCommon;
    private BaseRecyclerBean mClassBean;
    private Activity mActivity;

    public CommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }

    /**
     * Each call overwrites the stored bean and activity and replaces the click listener. The label
     * comes from getName. Only beans built with the name-and-class constructor carry a class,
     * since tag-built beans leave clazz null.
     */
    public void setDataSource(final BaseRecyclerBean classBean, Activity activity) {
        this.mActivity = activity;
        this.mClassBean = classBean;
        mBtnItemCommon.setText(classBean.getName());
        mBtnItemCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields when the click happens, so a recycled holder launches its most
                // recently bound bean.
                mActivity.startActivity(new Intent(mActivity,mClassBean.getClazz()));
            }
        });
    }
}
