/*
 * Registers one set of activity lifecycle callbacks on the Application and stores the latest
 * created or resumed activity in a volatile weak reference. Readers get it through getTopActivity
 * or its alias getCurrentActivity. Because the reference is weak, a finished activity can still be
 * garbage collected.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the last resumed activity, from the Application's lifecycle callbacks.
 */
public class ActivityTracker {

    public static volatile WeakReference<Activity> topActivity = new WeakReference<>(null);
    public static volatile boolean registered;

    public static synchronized void register(Context context) {
        // The method is synchronized and checks the registered flag, so the callbacks are added at
        // most once. A null context is ignored, and registration can be tried again later.
        if (registered || context == null) return;
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation also updates the reference, so an activity is tracked before it
                // resumes.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only if the destroyed activity is still the tracked
                // one, so a newer activity that has already resumed is kept.
                if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
            }
        });
        registered = true;
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }
}
