/*
 * Binds the ad loading dialog layout to typed references for its background view and progress bar,
 * with no data expressions. inflate creates the views from R.layout.dialog_ad_loading and hands
 * the root to bind, which looks up each child by id and throws if one is absent.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

public final class DialogAdLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View commonLoadingBg;

  @NonNull
  public final ProgressBar commonLoadingProgress;

  public DialogAdLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commonLoadingBg, @NonNull ProgressBar commonLoadingProgress) {
    this.rootView = rootView;
    this.commonLoadingBg = commonLoadingBg;
    this.commonLoadingProgress = commonLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.common_loading_bg;
      View commonLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingBg == null) {
        break missingId;
      }

      id = R.id.common_loading_progress;
      ProgressBar commonLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAdLoadingBinding((ConstraintLayout) rootView, commonLoadingBg,
          commonLoadingProgress);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
