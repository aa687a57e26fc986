/*
 * Declares the typed binding for the R.layout.item_chat_pet_list row: five view references, four
 * bindable values (a PetChatMessage and three click listeners) and static factories. The factories
 * either inflate the layout or attach to an existing view. All of them route through
 * ViewDataBinding with the layout id, so the object they return is the concrete subclass that does
 * the binding work. Callers set the four values through the abstract setters, and the getters only
 * read back the m-prefixed fields.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.bean.PetChatMessage;

/**
 * Abstract so that view wiring and the setter bodies live in the concrete subclass; the public
 * view fields are final and fixed at construction.
 */
public abstract class ItemChatPetListBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the message last passed to setChatPet; getChatPet reads it back, and the subclass reads
   * it during the rebinding pass.
   */
  @Bindable
  public PetChatMessage mChatPet;

  @Bindable
  public View.OnClickListener mItemClickListener;

  /**
   * Both the recall and the call listener are kept, but the subclass attaches only one of them to
   * the status text, chosen from the pet status.
   */
  @Bindable
  public View.OnClickListener mRecallListener;

  @Bindable
  public View.OnClickListener mCallListener;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can track; the
   * view arguments come from the subclass's bindings array.
   */
  public ItemChatPetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView petImage, TextView nameText, TextView detailText, TextView infoText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petImage = petImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  public abstract void setChatPet(@Nullable PetChatMessage chatPet);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  public abstract void setRecallListener(@Nullable View.OnClickListener recallListener);

  public abstract void setCallListener(@Nullable View.OnClickListener callListener);

  @Nullable
  public View.OnClickListener getRecallListener() {
    return mRecallListener;
  }

  @Nullable
  public View.OnClickListener getCallListener() {
    return mCallListener;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public PetChatMessage getChatPet() {
    return mChatPet;
  }

  @NonNull
  public static ItemChatPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout, adds it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemChatPetListBinding>inflateInternal(inflater, R.layout.item_chat_pet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatPetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemChatPetListBinding>inflateInternal(inflater, R.layout.item_chat_pet_list, null, false, component);
  }

  public static ItemChatPetListBinding bind(@NonNull View view) {
    // Binds to an already inflated row view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatPetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_pet_list.
    return (ItemChatPetListBinding) ViewDataBinding.bind(component, view, R.layout.item_chat_pet_list);
  }
}
