/*
 * Binds the fragment_video layout. inflate builds the tree, and bind confirms that the empty-state
 * image, the video list and the select-video text exist before exposing the list and text as
 * fields next to the LinearLayoutCompat root. Any missing view ends binding with a
 * NullPointerException naming it.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvSelectVideo;

  /**
   * Only rvVideo and tvSelectVideo are stored from the three found views.
   */
  private FragmentVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDefaultEmpty, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvSelectVideo) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.tvSelectVideo = tvSelectVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the one combination where parent may be null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Order decides what is reported: with iv_default_empty absent, that ID is named even if
    // rv_video is absent too.
    missingId: {
      id = R.id.iv_default_empty;
      ImageView ivDefaultEmpty = rootView.findViewById(id);
      if (ivDefaultEmpty == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_select_video;
      TextView tvSelectVideo = rootView.findViewById(id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      return new FragmentVideoBinding((LinearLayoutCompat) rootView, ivDefaultEmpty, rvVideo,
          tvSelectVideo);
    }
    // Runs only after a break; getResourceName converts id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
