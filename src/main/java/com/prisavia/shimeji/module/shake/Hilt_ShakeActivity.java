package com.prisavia.shimeji.module.shake;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_ShakeActivity<T extends ViewBinding> extends BaseActivity<T> implements r2.u570_2 {
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  /**
   * Registered in the constructor so that fields are injected as soon as a context exists, before
   * the subclass's onCreate body runs.
   */
  public Hilt_ShakeActivity() {
    this.registerContextListener();
  }

  @Override
  public final Object গ() {
    return this.ফ().গ();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag makes injection run at most once per instance.
    if (!injected) {
      injected = true;
      ((ShakeActivity_GeneratedInjector) গ()).inject((ShakeActivity) r2.u29f_2.ঙ(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so Hilt view models can be resolved through it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager ফ() {
    // Double-checked locking. The volatile field makes sure other threads see a fully built
    // manager.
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
