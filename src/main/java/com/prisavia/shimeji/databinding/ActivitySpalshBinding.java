/*
 * Holds the views of the activity_spalsh layout, found by id: the root ConstraintLayout, the
 * space_logo Space and the splash_ad_container FrameLayout.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

public final class ActivitySpalshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spaceLogo;

  @NonNull
  public final FrameLayout splashAdContainer;

  public ActivitySpalshBinding(@NonNull ConstraintLayout rootView, @NonNull Space spaceLogo,
      @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.spaceLogo = spaceLogo;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root afterward only when attachToParent is true, so
   * parent must be non-null in that case; bind then looks up the views.
   */
  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spalsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn and stores its id before the search, so a failure names
   * the first id not found in a NullPointerException. The root must be a ConstraintLayout, or the
   * cast fails.
   */
  @NonNull
  public static ActivitySpalshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_logo;
      Space spaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (spaceLogo == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      return new ActivitySpalshBinding((ConstraintLayout) rootView, spaceLogo, splashAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
