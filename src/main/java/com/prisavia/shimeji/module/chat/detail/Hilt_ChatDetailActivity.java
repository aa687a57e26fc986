/*
 * Base class that wires ChatDetailActivity into Hilt. The constructor registers a
 * context-available listener, which androidx runs during onCreate. That listener performs member
 * injection once, through the ChatDetailActivityComponent obtained from an
 * ActivityComponentManager that is built on first use. getDefaultViewModelProviderFactory wraps
 * the base factory in Hilt's activity factory, so @HiltViewModel classes such as
 * ChatDetailViewModel can be created with their injected dependencies.
 */
package com.prisavia.shimeji.module.chat.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_ChatDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile is required for the double-checked locking in componentManager to publish a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a second call to the listener does not inject again.
   */
  public boolean injected = false;

  public Hilt_ChatDetailActivity() {
    super();
    registerOnContextAvailableListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((ChatDetailActivityComponent) generatedComponent()).inject((ChatDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // lazily creates the component manager with double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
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
