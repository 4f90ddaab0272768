/*
 * Binds the home_rv_header layout, a ConstraintLayout holding a BannerViewPager, four category
 * images and two text views. bind resolves seven IDs in a fixed order and aborts at the first
 * absent one with an exception naming it. Success yields an instance exposing the banner, the four
 * images and tv_more_play. inflate is the usual way in, creating the tree before calling bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeRvHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager homeTopBanner;

  @NonNull
  public final ImageView ivComics;

  @NonNull
  public final AppCompatImageView ivMovie;

  @NonNull
  public final ImageView ivTvPlay;

  @NonNull
  public final ImageView ivVariety;

  @NonNull
  public final TextView tvMorePlay;

  /**
   * Takes the seven views in lookup order and stores six; tvTitleTvPlay is required by bind but
   * not kept.
   */
  private HomeRvHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager homeTopBanner, @NonNull ImageView ivComics,
      @NonNull AppCompatImageView ivMovie, @NonNull ImageView ivTvPlay,
      @NonNull ImageView ivVariety, @NonNull TextView tvMorePlay, @NonNull TextView tvTitleTvPlay) {
    this.rootView = rootView;
    this.homeTopBanner = homeTopBanner;
    this.ivComics = ivComics;
    this.ivMovie = ivMovie;
    this.ivTvPlay = ivTvPlay;
    this.ivVariety = ivVariety;
    this.tvMorePlay = tvMorePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the header root, while passing
    // parent still gives it layout params suited to that parent.
    View root = inflater.inflate(R.layout.home_rv_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; if the banner resolves but iv_comics does not, the
    // message names iv_comics.
    missingId: {
      id = R.id.home_top_banner;
      BannerViewPager homeTopBanner = rootView.findViewById(id);
      if (homeTopBanner == null) {
        break missingId;
      }

      id = R.id.iv_comics;
      ImageView ivComics = rootView.findViewById(id);
      if (ivComics == null) {
        break missingId;
      }

      // Unlike its plain ImageView siblings, the view with this ID must be an AppCompatImageView,
      // or the assignment throws ClassCastException.
      id = R.id.iv_movie;
      AppCompatImageView ivMovie = rootView.findViewById(id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.iv_tv_play;
      ImageView ivTvPlay = rootView.findViewById(id);
      if (ivTvPlay == null) {
        break missingId;
      }

      id = R.id.iv_variety;
      ImageView ivVariety = rootView.findViewById(id);
      if (ivVariety == null) {
        break missingId;
      }

      id = R.id.tv_more_play;
      TextView tvMorePlay = rootView.findViewById(id);
      if (tvMorePlay == null) {
        break missingId;
      }

      id = R.id.tv_title_tv_play;
      TextView tvTitleTvPlay = rootView.findViewById(id);
      if (tvTitleTvPlay == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new HomeRvHeaderBinding((ConstraintLayout) rootView, homeTopBanner, ivComics, ivMovie,
          ivTvPlay, ivVariety, tvMorePlay, tvTitleTvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
