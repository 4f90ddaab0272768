/*
 * Wraps the activity_base_diff layout, whose root is a LinearLayoutCompat, and exposes only that
 * root. Callers either call inflate, which builds the view tree and hands its root to bind, or
 * pass a view they already have straight to bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class ActivityBaseDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityBaseDiffBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind must cast; the root is added to parent by hand afterwards. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_base_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDiffBinding bind(@NonNull View rootView) {
    // bind looks up no children here, so the only checks are this null test and the cast below,
    // which throws ClassCastException if the root is not a LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBaseDiffBinding((LinearLayoutCompat) rootView);
  }
}
