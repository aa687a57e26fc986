/*
 * Binds a layout whose root is a RelativeLayout holding one ImageView, exposed as shakeImage. Both
 * inflate paths inflate without attaching and then hand the new root to bind, which checks for the
 * image and casts the root.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

public final class LayoutShakeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shakeImage;

  public LayoutShakeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shakeImage) {
    this.rootView = rootView;
    this.shakeImage = shakeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the view is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shake_resource;
      ImageView shakeImage = ViewBindings.findChildViewById(rootView, id);
      if (shakeImage == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutShakeBinding((RelativeLayout) rootView, shakeImage);
    }
    // Reached only when the image lookup failed; the message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
