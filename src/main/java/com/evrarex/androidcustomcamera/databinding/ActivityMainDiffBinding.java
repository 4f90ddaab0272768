/*
 * Binds activity_main_diff, a LinearLayoutCompat root with a content FrameLayout and a RadioGroup
 * of radio buttons, to typed fields. bind searches ids in the order express_container,
 * fl_container, rbCategroy, rb_home, rbMine, rg, rv_tools and throws for the first one not found.
 * inflate creates the view tree and hands its root to bind.
 */
package com.evrarex.androidcustomcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.good.theater.player.R;

public final class ActivityMainDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbCategroy;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioButton rvTools;

  /**
   * Private; only bind builds an instance, once all seven lookups have succeeded.
   */
  private ActivityMainDiffBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout expressContainer, @NonNull FrameLayout flContainer,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RadioButton rbCategroy,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine, @NonNull RadioGroup rg,
      @NonNull RadioButton rvTools) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rbCategroy = rbCategroy;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rg = rg;
    this.rvTools = rvTools;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDiffBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    missingId: {
      // The search order decides which id is reported: a layout missing both express_container and
      // fl_container reports express_container, since the block is left at the first failure.
      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it needs no id check. A root that is not a
      // LinearLayoutCompat throws ClassCastException before the remaining lookups run.
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView;

      id = R.id.rbCategroy;
      RadioButton rbCategroy = rootView.findViewById(id);
      if (rbCategroy == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view of another type under
      // rv_tools throws ClassCastException rather than the missing-view error.
      id = R.id.rv_tools;
      RadioButton rvTools = rootView.findViewById(id);
      if (rvTools == null) {
        break missingId;
      }

      return new ActivityMainDiffBinding((LinearLayoutCompat) rootView, expressContainer,
          flContainer, linearLayoutCompat, rbCategroy, rbHome, rbMine, rg, rvTools);
    }
    // id still holds the lookup that failed, and getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
