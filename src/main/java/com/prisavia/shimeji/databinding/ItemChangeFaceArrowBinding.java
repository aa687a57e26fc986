/*
 * Builds a plain view binding for the change-face arrow item. inflate creates the view tree, and
 * bind finds the one required child by id, throwing if it is absent. The root ConstraintLayout and
 * the Space are kept as final fields, and getRoot returns the root.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

public final class ItemChangeFaceArrowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space space;

  public ItemChangeFaceArrowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Space space) {
    this.rootLayout = rootLayout;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemChangeFaceArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeFaceArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never lets the inflater attach. Attaching, when asked
    // for, is done by addView, so the returned root is the inflated top view.
    View root = inflater.inflate(R.layout.item_change_face_arrow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeFaceArrowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the error path while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new ItemChangeFaceArrowBinding((ConstraintLayout) rootView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
