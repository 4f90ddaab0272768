/*
 * Binds activity_movies_info, a ScrollView root with one image and six text views, to final
 * fields. bind finds each id in order, iv_image, tv_action, tv_author, tv_comic_name, tv_hot,
 * tv_theme and tv_type, and throws for the first that is missing. The inflate overloads only
 * create the view tree and pass its root to bind.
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

public final class ActivityMoviesInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the seven view fields are set only by bind, after every lookup has succeeded.
   */
  private ActivityMoviesInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAction, @NonNull TextView tvAuthor, @NonNull TextView tvComicName,
      @NonNull TextView tvHot, @NonNull TextView tvTheme, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvAuthor = tvAuthor;
    this.tvComicName = tvComicName;
    this.tvHot = tvHot;
    this.tvTheme = tvTheme;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated ScrollView, not parent, is returned and passed to bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movies_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesInfoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id names the view
    // that failed. For example, with tv_hot absent the four earlier lookups succeed and the
    // exception names tv_hot.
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

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = rootView.findViewById(id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; another root type throws ClassCastException here.
      return new ActivityMoviesInfoBinding((ScrollView) rootView, ivImage, tvAction, tvAuthor,
          tvComicName, tvHot, tvTheme, tvType);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
