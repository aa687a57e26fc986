/*
 * Gives typed access to the FrameLayout root, llRoot and tvToastContent of
 * dialog_image_permission_tip, with no variables and no rebinding. inflate builds the view tree
 * and bind looks up both children by ID, throwing as soon as one is missing.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

public final class DialogImagePermissionTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvToastContent;

  public DialogImagePermissionTipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params and does not attach the view;
    // attaching happens below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails records its ID in id and breaks out of this block; the success path
    // returns from inside it.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new DialogImagePermissionTipBinding((FrameLayout) rootView, llRoot, tvToastContent);
    }
    // Reached only after a break, so id holds the first missing view's ID. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
