/*
 * Declares the typed handle for the chat-detail tips dialog layout. It holds the dialog's views as
 * final fields and three bindable values that the layout reads: two click listeners and a Boolean
 * checked state. Callers get an instance from an inflate overload, which builds the views from
 * R.layout.dialog_chat_detail_tips, or from bind on a view that already holds that layout. Both
 * routes go through ViewDataBinding, which picks the concrete subclass. The setters are abstract
 * so the subclass can store the value and schedule a rebind, while the getters only read the
 * fields.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class DialogChatDetailTipsBinding extends ViewDataBinding {
  @NonNull
  public final View dialogBg;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceFour;

  /**
   * The subclass setters both store the value and schedule a rebind. Assigning a bindable field
   * directly stores it without refreshing any view.
   */
  @Bindable
  public View.OnClickListener firstClickListener;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false and shows the unselected checkbox
   * icon.
   */
  @Bindable
  public Boolean checked;

  @Bindable
  public View.OnClickListener secondClickListener;

  /**
   * Receives views the subclass has already located. _localFieldCount is how many observable slots
   * the base class reserves, and the subclass passes 0 because nothing here is observed.
   */
  public DialogChatDetailTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogBg, TextView firstText, TextView tipsContent, TextView tipsTitle,
      LinearLayout tipsContainer, Space spaceOne, Space spaceTwo, Space spaceThree,
      Space spaceFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBg = dialogBg;
    this.firstText = firstText;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.tipsContainer = tipsContainer;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.spaceThree = spaceThree;
    this.spaceFour = spaceFour;
  }

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  @Nullable
  public View.OnClickListener getFirstClickListener() {
    return firstClickListener;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

  @Nullable
  public View.OnClickListener getSecondClickListener() {
    return secondClickListener;
  }

  /**
   * Uses the default binding component with no parent and no attaching.
   */
  @NonNull
  public static DialogChatDetailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatDetailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<DialogChatDetailTipsBinding>inflateInternal(inflater, R.layout.dialog_chat_detail_tips, null, false, component);
  }

  @NonNull
  public static DialogChatDetailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params, and the inflated view is added to it only
    // if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatDetailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatDetailTipsBinding>inflateInternal(inflater, R.layout.dialog_chat_detail_tips, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating a new one, using the
   * default component.
   */
  public static DialogChatDetailTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatDetailTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatDetailTipsBinding) ViewDataBinding.bind(component, view, R.layout.dialog_chat_detail_tips);
  }
}
