/*
 * Binds the comment_title_bar layout to typed view references, so callers can reach the back area,
 * centre title and right-hand container without repeated lookups. inflate builds the tree and
 * hands it to bind, or bind can be called on a tree built elsewhere. bind checks every required ID
 * in a fixed order. It either returns an instance holding the root and four of the found views, or
 * throws naming the first missing ID.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

/**
 * 标题栏
 */
public final class CommentTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  @NonNull
  public final LinearLayoutCompat llcBack;

  @NonNull
  public final LinearLayoutCompat llcRight;

  /**
   * Private, so instances come only from bind after all seven lookups succeed; four of the views
   * passed in become fields.
   */
  private CommentTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivRightIv,
      @NonNull AppCompatTextView actvBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull AppCompatTextView actvRightText, @NonNull LinearLayoutCompat llcBack,
      @NonNull LinearLayoutCompat llcRight, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.llcBack = llcBack;
    this.llcRight = llcRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.comment_title_bar, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null ends the block with id still set; if aciv_back resolves but aciv_right_iv
      // does not, the message names aciv_right_iv.
      id = R.id.aciv_back;
      AppCompatImageView acivBack = rootView.findViewById(id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_right_iv;
      AppCompatImageView acivRightIv = rootView.findViewById(id);
      if (acivRightIv == null) {
        break missingId;
      }

      id = R.id.actv_back;
      AppCompatTextView actvBack = rootView.findViewById(id);
      if (actvBack == null) {
        break missingId;
      }

      id = R.id.actv_center_title;
      AppCompatTextView actvCenterTitle = rootView.findViewById(id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      id = R.id.actv_right_text;
      AppCompatTextView actvRightText = rootView.findViewById(id);
      if (actvRightText == null) {
        break missingId;
      }

      id = R.id.llc_back;
      LinearLayoutCompat llcBack = rootView.findViewById(id);
      if (llcBack == null) {
        break missingId;
      }

      id = R.id.llc_right;
      LinearLayoutCompat llcRight = rootView.findViewById(id);
      if (llcRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CommentTitleBarBinding((RelativeLayout) rootView, acivBack, acivRightIv, actvBack,
          actvCenterTitle, actvRightText, llcBack, llcRight, rootLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
