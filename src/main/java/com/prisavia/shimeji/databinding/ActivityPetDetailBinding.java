/*
 * Holds typed references to the views of the activity_pet_detail layout and the bindable
 * PetDetailViewModel that a subclass binds them to. Static inflate and bind factories pass
 * R.layout.activity_pet_detail to ViewDataBinding, using the default DataBindingUtil component
 * unless one is given. The constructor only stores the views the subclass has already located.
 * setViewModel is left to the subclass, and getViewModel returns the stored field.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

public abstract class ActivityPetDetailBinding extends ViewDataBinding {

  @NonNull
  public final com.prisavia.shimeji.widget.AnimView animView;
  
  @NonNull
  public final android.widget.ImageView iconView;
  
  @NonNull
  public final android.widget.ImageView actionIconView;
  
  @NonNull
  public final android.widget.ImageView shareIconView;
  
  @NonNull
  public final android.widget.ImageView closeIconView;
  
  @NonNull
  public final android.widget.FrameLayout frameContainer;
  
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  
  @NonNull
  public final com.prisavia.shimeji.module.pet.widget.PetContainerView petContainer;
  
  @NonNull
  public final android.widget.Space spaceTop;
  
  @NonNull
  public final android.widget.Space spaceMiddle;
  
  @NonNull
  public final android.widget.Space spaceBottom;
  
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  
  @NonNull
  public final com.prisavia.shimeji.widget.UnlockTextView unlockTextView;
  
  @NonNull
  public final android.widget.TextView titleText;
  
  @NonNull
  public final android.view.View bottomDivider;
  
  /**
   * Set by the subclass's setViewModel and read back through getViewModel; it stays null until a
   * model is assigned.
   */
  @Bindable
  public com.prisavia.shimeji.module.petdetail.PetDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding. Each view argument is stored unchanged into its final field.
   */
  public ActivityPetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavia.shimeji.widget.AnimView animView, android.widget.ImageView iconView,
      android.widget.ImageView actionIconView, android.widget.ImageView shareIconView,
      android.widget.ImageView closeIconView, android.widget.FrameLayout frameContainer,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      android.widget.LinearLayout rootLayout,
      com.prisavia.shimeji.module.pet.widget.PetContainerView petContainer,
      android.widget.Space spaceTop, android.widget.Space spaceMiddle, android.widget.Space spaceBottom,
      androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar,
      com.prisavia.shimeji.widget.UnlockTextView unlockTextView, android.widget.TextView titleText,
      android.view.View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.iconView = iconView;
    this.actionIconView = actionIconView;
    this.shareIconView = shareIconView;
    this.closeIconView = closeIconView;
    this.frameContainer = frameContainer;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.petContainer = petContainer;
    this.spaceTop = spaceTop;
    this.spaceMiddle = spaceMiddle;
    this.spaceBottom = spaceBottom;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.unlockTextView = unlockTextView;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The subclass stores the model and schedules a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable com.prisavia.shimeji.module.petdetail.PetDetailViewModel viewModel);

  @Nullable
  public com.prisavia.shimeji.module.petdetail.PetDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and uses the default binding component.
   */
  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetDetailBinding>inflateInternal(inflater, R.layout.activity_pet_detail, null, false, component);
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the parentless variant, with the layout id fixed to
   * activity_pet_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetDetailBinding>inflateInternal(inflater, R.layout.activity_pet_detail, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityPetDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view against activity_pet_detail and casts the result to this type.
   */
  @Deprecated
  public static ActivityPetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPetDetailBinding)bind(component, view, R.layout.activity_pet_detail);
  }
}
