/*
 * Connects the fragment_image layout to code. bind checks for an empty-state image, the image list
 * and the select-image text in that order, then keeps the list and text as public fields, with the
 * root behind getRoot. inflate is the usual entry point and ends in bind.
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

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvSelectImage;

  /**
   * Receives all three found views; only rvImage and tvSelectImage become fields.
   */
  private FragmentImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDefaultEmpty, @NonNull RecyclerView rvImage,
      @NonNull TextView tvSelectImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvSelectImage = tvSelectImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    // True here needs a real parent; addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set,
    // for example to tv_select_image when the first two views exist.
    missingId: {
      id = R.id.iv_default_empty;
      ImageView ivDefaultEmpty = rootView.findViewById(id);
      if (ivDefaultEmpty == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = rootView.findViewById(id);
      if (tvSelectImage == null) {
        break missingId;
      }

      return new FragmentImageBinding((LinearLayoutCompat) rootView, ivDefaultEmpty, rvImage,
          tvSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
