package square.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.lib.base.BaseFragment;
import com.prisavia.shimeji.module.square.SquareFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt 注入的 Fragment 基类，负责创建组件并向 SquareFragment 注入依赖。
 */
public abstract class HiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    // When set, getContext() returns the wrapped context even if the base context is null.
    public boolean disableGetContextFix;
    // Holds a reference the ComponentManager
    public volatile FragmentComponentManager componentManager;
    /** Wrapped context of the component manager */
    public ContextWrapper contextWrapper;
    /** Lock for getting the componentManager() */
    public final Object componentLock = new Object();
    /** Custom creation of the componentManager. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    public final void initializeContext() {
        // The wrapper is created once and reused on later attaches, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the base context is an Activity, getContext() keeps returning the wrapper even
            // after the base context becomes null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /*
     * A Hilt fragment must not be attached to a different activity than the one its
     * wrapped context belongs to.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this activity, or checkState fails.
        ContextWrapper wrappedContext = contextWrapper;

        // Fragment has already been attached to an Activity; cross-check the current Fragment
        // context if it matches with the hilt generated injected context wrapper.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }
    /** Lazily creates the component manager with double-checked locking. */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the lock-free first check see a fully created manager. The
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Returns null while the base context is null, unless the context fix is disabled;
     * otherwise returns the wrapped context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models bound in the Hilt map are created through
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initializes the wrapped context and injects dependencies once attached.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated by this fragment receive the component's
        // context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public void inject() {
        // Both onAttach overloads call inject(), so this flag keeps injection to one time per
        // fragment instance.
        if (!injected) {
            injected = true;
            ((SquareFragmentEntryPoint) generatedComponent()).inject((SquareFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public boolean injected = false;
}
