package com.prisavia.shimeji.module.pet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import r2.u29f_2;

abstract class Hilt_PetConversationActivity<T extends ViewBinding> extends BaseActivity<T> implements r2.u570_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    Hilt_PetConversationActivity() {
        addContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void addContextListener() {
        // Context listeners run during the base onCreate, so fields are injected before the
        // subclass's onCreate body runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PetConversationActivity.this.inject();
            }
        });
    }

    @Override
    public final Object গ() {
        return ফ().গ();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag makes injection run once even if the context-available callback fires again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PetConversationActivityInjector)গ()).inject((PetConversationActivity)u29f_2.ঙ(this));
        }
    }

    /**
     * Double-checked lazy creation; the field is volatile so other threads never see a half-built
     * manager.
     */
    @Override
    public final ActivityComponentManager ফ() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
