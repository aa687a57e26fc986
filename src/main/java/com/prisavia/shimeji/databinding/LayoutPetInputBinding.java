/*
 * Binds the text field and send icon of layout_pet_input, a layout inflated straight into a
 * parent. inflate adds the layout to the given parent and binds against it. bind finds both views
 * by id, or throws an exception naming the first one that is missing.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisavia.shimeji.R;

import java.util.Objects;

public final class LayoutPetInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etPetInput;

  @NonNull
  public final ImageView ivPetInputSend;

  public LayoutPetInputBinding(@NonNull View rootView, @NonNull EditText etPetInput,
      @NonNull ImageView ivPetInputSend) {
    this.rootView = rootView;
    this.etPetInput = etPetInput;
    this.ivPetInputSend = ivPetInputSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The content is added to parent, so bind searches parent's subtree and the binding's root is
    // the parent, not a new view.
    inflater.inflate(R.layout.layout_pet_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPetInputBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the view that was not found; pet_input is
    // checked before pet_input_send.
    missingId: {
      id = R.id.pet_input;
      EditText etPetInput = ViewBindings.findChildViewById(rootView, id);
      if (etPetInput == null) {
        break missingId;
      }

      id = R.id.pet_input_send;
      ImageView ivPetInputSend = ViewBindings.findChildViewById(rootView, id);
      if (ivPetInputSend == null) {
        break missingId;
      }

      // rootView is kept as given, without a cast, so any container holding both ids can be bound.
      return new LayoutPetInputBinding(rootView, etPetInput, ivPetInputSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
