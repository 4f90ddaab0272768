/*
 * Builds every screen inside one vertical activity_base_diff root: a view as tall as the status
 * bar, the comment_title_bar, then the subclass's binding filling the rest. onCreate adds the
 * status view and the title bar, then calls initParamConfig so a subclass can change the flags. It
 * then applies those flags to visibility and to the status bar font, takes the content from
 * setViewBinding, and finally calls onInitView and then onInitData. The title and status-view
 * setters work on views that onCreate creates, so they can only be used from onInitView on.
 */
package com.evrarex.androidcustomcamera.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.evrarex.androidcustomcamera.databinding.ActivityBaseDiffBinding;
import com.evrarex.androidcustomcamera.databinding.CommentTitleBarBinding;

/**
 * Puts the screen's own binding into activity_base_diff below the status view and the
 * comment_title_bar title bar. initParamConfig runs first, so the flags it sets decide what shows.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * This is assigned from setViewBinding inside onCreate and stays null before that.
     */
    protected VB mBinding;
    protected Context mContext;
    protected Activity activity;
    /** true shows the title bar; screens that set it false show their content alone. */
    protected boolean hideTitleBar = true;
    /** true shows the view that stands under the status bar. */
    protected boolean topBarView = true;
    protected boolean needEvent = true;
    /**
     * When true, onCreate sets the light-status-bar flag so the status bar draws dark icons. When
     * false, the window's flags are left as they were.
     */
    protected boolean statusBarDarkFont = true;
    protected boolean loadingState = true;
    private ActivityBaseDiffBinding baseBinding;
    private CommentTitleBarBinding titleBinding;
    private View statusView;

    protected abstract VB setViewBinding();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onInitData();

    protected void initParamConfig() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        baseBinding = ActivityBaseDiffBinding.inflate(getLayoutInflater());
        LinearLayoutCompat root = baseBinding.getRoot();
        statusView = new View(this);
        // Looks up the platform's status_bar_height dimension by name. If the id is not found (0),
        // the status view gets a height of 0 instead of failing on a missing resource.
        int statusHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = statusHeightId == 0 ? 0 : getResources().getDimensionPixelSize(statusHeightId);
        root.addView(statusView, ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        // The title bar is attached to root immediately, so it sits below the status view and
        // above the content added later.
        titleBinding = CommentTitleBarBinding.inflate(getLayoutInflater(), root, true);
        titleBinding.llcBack.setOnClickListener(v -> finish());
        // This must run after both views exist and before their visibility is applied. Changing a
        // flag through a setter after onCreate does not change what is already shown.
        initParamConfig();
        statusView.setVisibility(topBarView ? View.VISIBLE : View.GONE);
        titleBinding.getRoot().setVisibility(hideTitleBar ? View.VISIBLE : View.GONE);
        if (statusBarDarkFont) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mBinding = setViewBinding();
        // A height of 0 with weight 1 makes the content take whatever height the status view and
        // the title bar leave.
        root.addView(mBinding.getRoot(), new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Both hooks run after setContentView, so the views in mBinding are attached by then.
        onInitView(savedInstanceState);
        onInitData();
    }

    public void setHideTitleBar(boolean hideTitleBar) {
        this.hideTitleBar = hideTitleBar;
    }

    public void setTopBarView(boolean topBarView) {
        this.topBarView = topBarView;
    }

    public void setNeedEvent(boolean needEvent) {
        this.needEvent = needEvent;
    }

    public void setloadingState(boolean loadingState) {
        this.loadingState = loadingState;
    }

    public void setTitleBarBackgroundColor(@ColorRes int colorRes) {
        // Takes a color resource id, not a color value. ContextCompat resolves it against this
        // activity's theme.
        titleBinding.getRoot().setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setStatusViewColor(@ColorRes int colorRes) {
        statusView.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setCenterMainTitle(CharSequence title) {
        titleBinding.actvCenterTitle.setText(title);
    }

    public void setCenterMainTitle(CharSequence title, @ColorRes int colorRes) {
        setCenterMainTitle(title);
        titleBinding.actvCenterTitle.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public void setLeftImage(@DrawableRes int drawableRes) {
        titleBinding.acivBack.setImageResource(drawableRes);
    }
}
