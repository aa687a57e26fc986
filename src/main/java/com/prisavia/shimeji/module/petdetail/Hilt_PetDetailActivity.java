/*
 * Base class for PetDetailActivity that lazily creates an ActivityComponentManager and injects the
 * activity's members through it exactly once. The constructor registers a context-available
 * listener, so inject runs when the activity's context becomes available during creation. inject
 * casts the component to PetDetailActivityInjector. The default ViewModel factory is also routed
 * through Hilt, which is how @HiltViewModel classes such as PetDetailViewModel are obtained.
 */
package com.prisavia.shimeji.module.petdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PetDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked lazy creation in componentManager gives other threads a
   * fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject the members a
   * second time.
   */
  public boolean injected = false;

  public Hilt_PetDetailActivity() {
    setupContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels marked @HiltViewModel are created with their
    // injected constructor arguments.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
    this, super.getDefaultViewModelProviderFactory());
  }

  public final void setupContextListener() {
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

  /**
   * Overridable hook. componentManager calls it only once, inside the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PetDetailActivityInjector) generatedComponent()).injectMembers(UnsafeCasts.<PetDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
