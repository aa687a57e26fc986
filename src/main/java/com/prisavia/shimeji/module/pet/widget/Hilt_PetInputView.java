package com.prisavia.shimeji.module.pet.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_PetInputView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  /** Manager for the view's component. */
  public ViewComponentManager componentManager;

  /** Flag to ensure that the injection is only performed once. */
  public boolean injected;

  /**
   * Creates a {@link PetInputView} and injects its members.
   */
  public Hilt_PetInputView(Context context) {
    super(context);
    // Every constructor calls inject(), and the injected flag makes members injected only once.
    inject();
  }

  /** Should be called in an initialization method or constructor. */
  public void inject() {
    // Guards against a second injection if inject() is reached again.
    if (!injected) {
      injected = true;
      ((PetInputViewInjector) generatedComponent())
          .injectMembers((PetInputView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager that is used by {@link #componentManager()}.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created lazily on first use, which is the first inject() call during construction.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public Hilt_PetInputView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PetInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_PetInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
