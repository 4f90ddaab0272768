/*
 * Binds the activity_feed_back layout to typed fields: a suggestion text box, a back image and a
 * commit text view under a LinearLayoutCompat root. bind looks up five ids in a fixed order,
 * et_phone, et_qq, et_suggestion_content, iv_back and tv_commit_info, and stops at the first one
 * absent, throwing with its resource name. inflate only creates the view tree and delegates to
 * bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSuggestionContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommitInfo;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etQq,
      @NonNull AppCompatEditText etSuggestionContent, @NonNull ImageView ivBack,
      @NonNull TextView tvCommitInfo) {
    this.rootView = rootView;
    this.etSuggestionContent = etSuggestionContent;
    this.ivBack = ivBack;
    this.tvCommitInfo = tvCommitInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayoutCompat itself reaches bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    missingId: {
      // Every id checked in this block must be present in the layout, including et_phone and
      // et_qq. If one is missing, id still holds it when the block is left, so the exception names
      // exactly that view.
      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_qq;
      AppCompatEditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_suggestion_content;
      AppCompatEditText etSuggestionContent = rootView.findViewById(id);
      if (etSuggestionContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_commit_info;
      TextView tvCommitInfo = rootView.findViewById(id);
      if (tvCommitInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFeedBackBinding((LinearLayoutCompat) rootView, etPhone, etQq,
          etSuggestionContent, ivBack, tvCommitInfo);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
