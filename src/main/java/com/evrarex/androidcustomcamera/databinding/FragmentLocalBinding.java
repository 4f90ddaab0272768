/*
 * Binds fragment_local, a LinearLayoutCompat holding a SlidingTabLayout tab strip and a ViewPager,
 * and exposes both as public fields. inflate builds the tree and passes it to bind, which requires
 * both views and throws naming whichever is missing first.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.good.theater.player.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final ViewPager vpWallPaper;

  /**
   * Both found views are stored, so every view bind requires is also reachable through the
   * binding.
   */
  private FragmentLocalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout paperTab, @NonNull ViewPager vpWallPaper) {
    this.rootView = rootView;
    this.paperTab = paperTab;
    this.vpWallPaper = vpWallPaper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attachment happens below, so the returned root is
    // the inflated view.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // paper_tab is checked before vp_wall_paper, so if both are absent only paper_tab is
      // reported.
      id = R.id.paper_tab;
      SlidingTabLayout paperTab = rootView.findViewById(id);
      if (paperTab == null) {
        break missingId;
      }

      id = R.id.vp_wall_paper;
      ViewPager vpWallPaper = rootView.findViewById(id);
      if (vpWallPaper == null) {
        break missingId;
      }

      return new FragmentLocalBinding((LinearLayoutCompat) rootView, paperTab, vpWallPaper);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
