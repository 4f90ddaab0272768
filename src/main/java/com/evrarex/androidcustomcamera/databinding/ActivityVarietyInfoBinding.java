/*
 * Binds activity_variety_info, a ScrollView root with an image and one text view, to final fields.
 * bind looks up iv_image and then tv_action, throwing for the first one missing. inflate only
 * creates the view tree and delegates to bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class ActivityVarietyInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAction;

  private ActivityVarietyInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVarietyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVarietyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated ScrollView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_variety_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVarietyInfoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run only inside this rootView, so the same ids used in another layout do not
    // interfere. If both are missing, iv_image is reported because it is searched first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, otherwise ClassCastException is
      // thrown.
      return new ActivityVarietyInfoBinding((ScrollView) rootView, ivImage, tvAction);
    }
    // id holds the lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
