/*
 * Holds the views of layout_float_pet_shake, a RelativeLayout with a close ImageView and a
 * ShakeView. inflate creates the layout and passes its root to bind. bind looks up both children
 * by id and either builds the binding or throws an exception naming the first id it could not
 * find.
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
import com.prisavia.shimeji.widget.ShakeView;

public final class LayoutFloatPetShakeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShakeClose;

  @NonNull
  public final ShakeView viewShake;

  public LayoutFloatPetShakeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShakeClose, @NonNull ShakeView viewShake) {
    this.rootView = rootView;
    this.ivShakeClose = ivShakeClose;
    this.viewShake = viewShake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPetShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPetShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is the
    // layout's own root for bind to cast, not the parent.
    View root = inflater.inflate(R.layout.layout_float_pet_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPetShakeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump past the return with id still set to the
    // missing id; ivShakeClose is checked first, so it is reported first.
    missingId: {
      id = R.id.iv_shake_close;
      ImageView ivShakeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShakeClose == null) {
        break missingId;
      }

      id = R.id.view_shake;
      ShakeView viewShake = ViewBindings.findChildViewById(rootView, id);
      if (viewShake == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; bind on any other view type throws
      // ClassCastException.
      return new LayoutFloatPetShakeBinding((RelativeLayout) rootView, ivShakeClose, viewShake);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
