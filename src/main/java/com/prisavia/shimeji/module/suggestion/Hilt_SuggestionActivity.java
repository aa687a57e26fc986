/*
 * Connects SuggestionActivity to Hilt. The constructor registers a listener that calls inject()
 * once the activity's context becomes available. inject() gets the activity component through a
 * lazily built ActivityComponentManager and casts it to SuggestionActivityComponent to fill the
 * activity's injected fields. The default view-model factory is also wrapped so Hilt view models
 * can be created.
 */
package com.prisavia.shimeji.module.suggestion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_SuggestionActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * The internal {@link ActivityComponentManager} container.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * The lock for {@link #componentManager()}.
   */
  public final Object componentLock = new Object();

  /**
   * Makes inject() run the component injection at most once, even if the context listener fires
   * again.
   */
  public boolean injected = false;

  public Hilt_SuggestionActivity() {
    super();
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models registered through Hilt's key set are built by
    // Hilt; other classes fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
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

  public void inject() {
    // The unchecked cast needs the runtime object to be a SuggestionActivity. The flag is set
    // before injecting, so a second call does nothing.
    if (!injected) {
      injected = true;
      ((SuggestionActivityComponent) generatedComponent()).inject(UnsafeCasts.<SuggestionActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // null check under componentLock stops two threads from each building a manager.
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
