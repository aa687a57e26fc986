/*
 * Supplies Hilt injection for ChangeFaceActivity. The constructor registers a context-available
 * listener, and when the context arrives, inject casts the activity's generated component to
 * ChangeFaceActivityEntryPoint and injects this instance. The component manager is built lazily
 * under componentLock on first use. The default view-model factory is wrapped so Hilt view models
 * such as ChangeFaceViewModel receive their dependencies from the activity's component.
 */
package com.prisavia.shimeji.module.changeface;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ChangeFaceActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the double-checked read in componentManager see a fully built manager set by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Prevents a second inject call from repeating field injection.
     */
    private boolean injected = false;

    public Hilt_ChangeFaceActivity() {
        registerInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so the activity's ViewModelProvider gets Hilt-aware
        // creation.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Requests injection as soon as a context is available.
     */
    private void registerInjector() {
        // Injection is deferred to this callback because the component needs the activity's
        // context.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChangeFaceActivityEntryPoint) generatedComponent()).inject((ChangeFaceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking.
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
