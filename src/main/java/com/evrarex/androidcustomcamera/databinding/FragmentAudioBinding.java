/*
 * Wraps the fragment_audio layout: it inflates or accepts a view tree, checks that the empty-state
 * image, the list and the select-audio text all exist, and exposes the list and text as fields
 * beside the root. A missing view stops binding with an exception naming it.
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

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvSelectAudio;

  /**
   * ivDefaultEmpty must be found before construction, but only rootView, rvVideo and tvSelectAudio
   * are kept.
   */
  private FragmentAudioBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivDefaultEmpty,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvSelectAudio) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.tvSelectAudio = tvSelectAudio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // keeping the return value the root itself.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup; with iv_default_empty present and rv_video
    // absent, the message names rv_video.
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

      id = R.id.tv_select_audio;
      TextView tvSelectAudio = rootView.findViewById(id);
      if (tvSelectAudio == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new FragmentAudioBinding((LinearLayoutCompat) rootView, ivDefaultEmpty, rvVideo,
          tvSelectAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
