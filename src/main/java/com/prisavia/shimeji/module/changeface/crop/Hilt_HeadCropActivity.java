/*
 * Hilt base for HeadCropActivity. It injects the activity's fields once a context is available. It
 * also supplies the Hilt view model factory, which lets getViewModelProvider build the
 * @HiltViewModel HeadCropViewModel. The component manager is created lazily and shared by
 * generatedComponent and injection.
 */
package com.prisavia.shimeji.module.changeface.crop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_HeadCropActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HeadCropActivity() {
    super();
    registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field and componentLock ensure only one manager is
    // created even if several threads ask at once.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
       injectIfNeeded();
      }
    });
  }

  public void injectIfNeeded() {
    // The injected flag makes injection run only once, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((HeadCropActivityComponent) generatedComponent()).inject((HeadCropActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models annotated with @HiltViewModel get their injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
