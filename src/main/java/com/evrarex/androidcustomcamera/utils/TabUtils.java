/*
 * Switches which single fragment is visible among tabs registered with addTab. Fragments are found
 * by tag, or created lazily through the manager's FragmentFactory and added to the container id
 * that initBottomBar stores. Hidden fragments are capped at STARTED and the shown one at RESUMED,
 * so no fragment is replaced. mCurrentPosition tracks the visible index, and tabs must be added
 * before initBottomBar.
 */
package com.evrarex.androidcustomcamera.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.evrarex.androidcustomcamera.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理多个Fragment切换
 */
public class TabUtils {

    private int container = 0;
    /**
     * -1 means nothing is shown yet, so changeFragment has nothing to hide.
     */
    private int mCurrentPosition = -1;

    private List<TabEntity> tabs = new ArrayList<>();

    public void initBottomBar(FragmentActivity activity, @IdRes int container, Bundle savedInstanceState) {

        this.container = container;
        if (savedInstanceState != null) {
            // Setting this first makes changeFragment see an equal position and take the restore
            // branch: restoring 2 gives position 2 == 2, so tab 2 is shown and the other fragments
            // are hidden.
            mCurrentPosition = savedInstanceState.getInt("index", 0);
            Log.e("savedInstanceState", mCurrentPosition + "");
            changeFragment(activity, mCurrentPosition, activity.getSupportFragmentManager(), true);
        }else {
            changeFragment(activity, 0, activity.getSupportFragmentManager(), false);
        }


    }


    public void addTab(Class<?> fragmentClass, String tag) {
        // List order defines positions, and the tag is the FragmentManager lookup key, so each tag
        // should be distinct.
        tabs.add(new TabEntity(fragmentClass, tag));
    }


    public void changeFragment(Context context, int position, FragmentManager manager, boolean isSaveState) {

        // With 3 tabs, position 3 gives 3 < 4, so the method returns without a transaction.
        if (tabs.size() < position + 1) return;

        FragmentTransaction transaction = manager.beginTransaction();

        if (position != mCurrentPosition) {

            // 隐藏上一个fragment
            if (mCurrentPosition != -1) {
                Fragment f = manager.findFragmentByTag(tabs.get(mCurrentPosition).getTag());
                if (f != null) {
                    transaction.hide(f);
                    // Capping at STARTED keeps the hidden fragment's view but takes it out of the
                    // resumed state.
                    transaction.setMaxLifecycle(f, Lifecycle.State.STARTED);
                }
            }

            TabEntity tabEntity = tabs.get(position);
            Fragment fragment = manager.findFragmentByTag(tabEntity.getTag());
            if (fragment == null) {
                // create a new fragment
                FragmentFactory fragmentFactory = manager.getFragmentFactory();
                fragment = fragmentFactory
                        .instantiate(context.getClassLoader(), tabEntity.getFragmentClass().getName());
                transaction.add(container, fragment, tabEntity.getTag());
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {

                transaction.show(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            }

            // Updated before the commit so the next call hides this fragment.
            mCurrentPosition = position;

            // Commit synchronously so the change is applied immediately.
            transaction.commitNow();
            // commitNow applies this transaction at once; executePendingTransactions then runs any
            // queued with plain commit.
            manager.executePendingTransactions();
        } else {
            // 处理状态恢复
            if (isSaveState){
                // Every other fragment the manager holds is hidden and capped, whether or not it
                // belongs to a tab.
                Fragment f = manager.findFragmentByTag(tabs.get(mCurrentPosition).getTag());
                if (f != null){
                    transaction.show(f);
                    transaction.setMaxLifecycle(f, Lifecycle.State.RESUMED);
                    for (Fragment tf : manager.getFragments()){
                        if (tf != f){
                            transaction.hide(tf);
                            transaction.setMaxLifecycle(tf,  Lifecycle.State.STARTED);
                        }
                    }
                    transaction.commitNow();
                    manager.executePendingTransactions();
                }
            }
        }
    }

    public void clear() {
        // Fragments already added stay in the FragmentManager; only the list and position are
        // reset.
        tabs.clear();
        mCurrentPosition = -1;
    }

}
