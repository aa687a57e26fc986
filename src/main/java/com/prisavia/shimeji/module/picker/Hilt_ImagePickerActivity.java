/*
 * Sets up dependency injection for the picker activity. The constructor registers a
 * context-available listener that injects the activity once, through a component manager created
 * lazily under a lock. The default view-model factory is wrapped so the activity's component can
 * supply view models, with the base factory as fallback.
 */
package com.prisavia.shimeji.module.picker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_ImagePickerActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully created manager written
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ImagePickerActivity() {
    super();
    // Registering in the constructor means injection runs when the context becomes available, so
    // subclass code after super.onCreate already sees injected fields.
    initInjection();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still missing.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is raised before inject runs, so a second call never injects again, even if the
      // first inject throws.
      injected = true;
      ((ImagePickerActivityComponent) generatedComponent()).inject((ImagePickerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
