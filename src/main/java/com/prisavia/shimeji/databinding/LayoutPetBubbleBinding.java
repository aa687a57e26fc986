/*
 * Binds the two TextViews of layout_pet_bubble, a layout inflated straight into a parent. inflate
 * adds the layout to the given parent and binds against that parent. bind finds the reply and text
 * views by id, or throws an exception naming the one that is missing.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

import java.util.Objects;

public final class LayoutPetBubbleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvPetBubbleReply;

  @NonNull
  public final TextView tvPetBubbleText;

  public LayoutPetBubbleBinding(@NonNull View rootView, @NonNull TextView tvPetBubbleReply,
      @NonNull TextView tvPetBubbleText) {
    this.rootView = rootView;
    this.tvPetBubbleReply = tvPetBubbleReply;
    this.tvPetBubbleText = tvPetBubbleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", not later inside inflate or bind.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the content to parent, so the children are
    // searched inside parent and rootView is the parent itself.
    inflater.inflate(R.layout.layout_pet_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPetBubbleBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, id holds that view's id when the block is left;
    // pet_bubble_reply is checked first.
    missingId: {
      id = R.id.pet_bubble_reply;
      TextView tvPetBubbleReply = ViewBindings.findChildViewById(rootView, id);
      if (tvPetBubbleReply == null) {
        break missingId;
      }

      id = R.id.pet_bubble_text;
      TextView tvPetBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvPetBubbleText == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View containing both ids can be bound.
      return new LayoutPetBubbleBinding(rootView, tvPetBubbleReply, tvPetBubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
