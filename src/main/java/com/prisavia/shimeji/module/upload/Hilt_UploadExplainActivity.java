/*
 * Wires Hilt injection into UploadExplainActivity. The constructor registers a context-available
 * listener. When that listener fires, injectActivity gets the activity component from
 * componentManager, which creates it lazily, and uses UploadExplainActivityInjector to inject the
 * subclass. The injected flag makes injection run at most once per instance.
 * getDefaultViewModelProviderFactory wraps the superclass factory so that @HiltViewModel classes
 * can be created with their dependencies.
 */
package com.prisavia.shimeji.module.upload;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UploadExplainActivity<T extends ViewBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager never sees a half-built manager from another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject is called, so a repeated context callback skips injection instead of
     * injecting twice.
     */
    public boolean injected = false;

    public Hilt_UploadExplainActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that are not registered with Hilt still fall through to the superclass
        // factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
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
            ((UploadExplainActivityInjector) generatedComponent()).inject((UploadExplainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Creates the component manager lazily with double-checked locking.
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
