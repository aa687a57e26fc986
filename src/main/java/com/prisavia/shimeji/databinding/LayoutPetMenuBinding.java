/*
 * Binds a three-icon menu layout to typed fields. inflate adds the layout's views straight into
 * the given parent, and bind then looks up the chat, home and other ImageViews under whatever root
 * it is handed. The parent itself becomes rootView, so getRoot returns the caller's ViewGroup
 * rather than a new view.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

import java.util.Objects;

public final class LayoutPetMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView otherIcon;

  public LayoutPetMenuBinding(@NonNull View rootView, @NonNull ImageView chatIcon,
      @NonNull ImageView homeIcon, @NonNull ImageView otherIcon) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.homeIcon = homeIcon;
    this.otherIcon = otherIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value of this two-argument inflate is not kept, because the views are attached to
    // parent; bind therefore searches parent.
    inflater.inflate(R.layout.layout_pet_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPetMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the first view
    // not found. For example, a missing home icon makes the message name iv_pet_menu_home, and the
    // chat icon that was found is discarded.
    missingId: {
      id = R.id.iv_pet_menu_chat;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.iv_pet_menu_home;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.iv_pet_menu_other;
      ImageView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      return new LayoutPetMenuBinding(rootView, chatIcon, homeIcon, otherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
