package com.prisavia.shimeji.module.chat.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import r2.u29f_2;
import r2.u570_2;

abstract class Hilt_ChatDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements u570_2 {
  /**
   * volatile is required for the double-checked locking in ফ to publish a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatDetailActivity() {
    super();
    // Registered in the constructor so injection runs as soon as the context is available.
    // ComponentActivity dispatches that during onCreate, before subclass code runs.
    registerOnContextAvailableListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models with injected constructors, like
    // ChatDetailViewModel, can come from getViewModelProvider.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object গ() {
    return ফ().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    // The guard makes injection run at most once per activity instance.
    if (!injected) {
      injected = true;
      ((ChatDetailActivityComponent) গ()).inject((ChatDetailActivity) u29f_2.ঙ(this));
    }
  }

  // lazily creates the component manager with double-checked locking
  @Override
  public final ActivityComponentManager ফ() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
