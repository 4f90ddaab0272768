/*
 * Base activity that inflates the subclass's layout, binds ButterKnife views, then calls the
 * optional initView hook.
 */
package com.evrarex.androidcustomcamera.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife looks views up in the
        // inflated layout.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int setLayoutId();
    public void initView(){

    }
}
