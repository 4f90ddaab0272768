/*
 * Gives code typed access to the fragment_mine layout. bind looks up nine required views under a
 * ConstraintLayout root in a fixed order, and stops at the first missing one by throwing with its
 * resource name. On success the binding keeps the ad container, three image views and the tv_icp
 * text as public fields alongside the root. The other found views are required but not exposed.
 * inflate is a thin wrapper that creates the tree first.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainerAd;

  @NonNull
  public final ImageView ivMineAdvice;

  @NonNull
  public final ImageView ivMineBtnPrivate;

  @NonNull
  public final ImageView ivMineBtnUser;

  @NonNull
  public final TextView tvIcp;

  /**
   * Parameter order matches the lookup order in bind; only five of the nine views are assigned to
   * fields.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerAd, @NonNull ImageView ivMineAdvice,
      @NonNull ImageView ivMineBtnPrivate, @NonNull ImageView ivMineBtnUser,
      @NonNull ImageView ivMineHeader, @NonNull TextView tvIcp, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View viewFlag) {
    this.rootView = rootView;
    this.flContainerAd = flContainerAd;
    this.ivMineAdvice = ivMineAdvice;
    this.ivMineBtnPrivate = ivMineBtnPrivate;
    this.ivMineBtnUser = ivMineBtnUser;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; the optional addView below
    // is the only attachment.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup; if everything through tv_icp resolves and tv_name does not,
    // the break leaves id equal to R.id.tv_name.
    missingId: {
      id = R.id.fl_container_ad;
      FrameLayout flContainerAd = rootView.findViewById(id);
      if (flContainerAd == null) {
        break missingId;
      }

      id = R.id.iv_mine_advice;
      ImageView ivMineAdvice = rootView.findViewById(id);
      if (ivMineAdvice == null) {
        break missingId;
      }

      id = R.id.iv_mine_btn_private;
      ImageView ivMineBtnPrivate = rootView.findViewById(id);
      if (ivMineBtnPrivate == null) {
        break missingId;
      }

      id = R.id.iv_mine_btn_user;
      ImageView ivMineBtnUser = rootView.findViewById(id);
      if (ivMineBtnUser == null) {
        break missingId;
      }

      id = R.id.iv_mine_header;
      ImageView ivMineHeader = rootView.findViewById(id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = rootView.findViewById(id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewFlag is typed as plain View, so any view class with this ID satisfies the check.
      id = R.id.view_flag;
      View viewFlag = rootView.findViewById(id);
      if (viewFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root element is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, flContainerAd, ivMineAdvice,
          ivMineBtnPrivate, ivMineBtnUser, ivMineHeader, tvIcp, tvName, tvTitle, viewFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable name, and no binding is returned when any
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
