package com.prisavia.shimeji.module.pet.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import r2.u29f_2;
import r2.u570_2;

abstract class Hilt_PetInputView extends ConstraintLayout implements u570_2 {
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
      ((PetInputViewInjector) গ())
          .injectMembers((PetInputView) u29f_2.ঙ(this));
    }
  }

  @Override
  public final Object গ() {
    return ফ().গ();
  }

  /**
   * Creates the component manager that is used by {@link #ফ()}.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager ফ() {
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
