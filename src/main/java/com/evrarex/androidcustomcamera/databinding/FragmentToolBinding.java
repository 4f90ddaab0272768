/*
 * Turns the fragment_tool view tree into a binding whose public fields are the five numbered image
 * views ivOne to ivFive, with the ConstraintLayout root behind getRoot. bind requires ten views,
 * among them an ad container, a centre image, a top image, a centre LinearLayoutCompat and a
 * ScrollView. It throws with the name of the first view it cannot find. inflate creates the tree
 * and always ends in bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  /**
   * Called only from bind once all ten lookups succeed; it keeps the root and the five numbered
   * image views.
   */
  private FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerAd, @NonNull ImageView ivCenter, @NonNull ImageView ivFive,
      @NonNull ImageView ivFour, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTop, @NonNull ImageView ivTwo, @NonNull LinearLayoutCompat llcCenter,
      @NonNull ScrollView svCenter) {
    this.rootView = rootView;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind inspects the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // With true, parent must be non-null; addView then attaches the root with the layout params
    // built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the names' alphabetical order, and the first failure decides the message;
    // with iv_center missing, id holds R.id.iv_center even if later views are also absent.
    missingId: {
      id = R.id.fl_container_ad;
      FrameLayout flContainerAd = rootView.findViewById(id);
      if (flContainerAd == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_five;
      ImageView ivFive = rootView.findViewById(id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.llc_center;
      LinearLayoutCompat llcCenter = rootView.findViewById(id);
      if (llcCenter == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from rootView, so sv_center may sit at any depth,
      // not only as a direct child.
      id = R.id.sv_center;
      ScrollView svCenter = rootView.findViewById(id);
      if (svCenter == null) {
        break missingId;
      }

      // Arguments are passed in lookup order; the cast requires a ConstraintLayout root.
      return new FragmentToolBinding((ConstraintLayout) rootView, flContainerAd, ivCenter, ivFive,
          ivFour, ivOne, ivThree, ivTop, ivTwo, llcCenter, svCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
