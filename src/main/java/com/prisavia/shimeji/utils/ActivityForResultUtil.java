/*
 * Launches an activity-result contract on demand by registering a one-off launcher with the
 * activity's result registry under a fresh random key, then launching it with the given input. A
 * lifecycle observer is added first; it unregisters the launcher if the activity is destroyed
 * before a result arrives. When a result does arrive, deliverResult unregisters the launcher,
 * removes that observer, and only then hands the result to the callback.
 */
package com.prisavia.shimeji.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.UUID;

public class ActivityForResultUtil<I, O>
{
    /**
     * Overwritten on each startActivityForResult call; the observer and deliverResult unregister
     * whatever launcher this field holds at the moment they run, not necessarily the one created
     * in their own call.
     */
    public ActivityResultLauncher<I> launcher = null;

    private void deliverResult(
            ComponentActivity activity,
            LifecycleEventObserver observer,
            ActivityResultCallback callback,
            Object input
    )
    {
        if (launcher != null) {
            launcher.unregister();
        }
        activity.getLifecycle().removeObserver(observer);
        callback.onActivityResult(input);
    }

    public void startActivityForResult(
            ComponentActivity activity,
            ActivityResultContract<I, O> contract,
            I input,
            ActivityResultCallback<O> callback
    )
    {
        // A random UUID gives each call its own registry slot, so repeated launches don't share a
        // key.
        String key = UUID.randomUUID().toString();
        ActivityResultRegistry registry = activity.getActivityResultRegistry();

        LifecycleEventObserver lifecycleEventObserver = new LifecycleEventObserver()
        {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
            {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    if (launcher != null) {
                        launcher.unregister();
                    }
                    activity.getLifecycle().removeObserver(this);
                }
            }
        };

        activity.getLifecycle().addObserver(lifecycleEventObserver);
        // This register overload takes no LifecycleOwner, so nothing unregisters it automatically;
        // the observer and deliverResult do that by hand.
        launcher = registry.register(
                key,
                contract,
                result -> deliverResult(activity, lifecycleEventObserver, callback, result)
        );
        launcher.launch(input);
    }
}
