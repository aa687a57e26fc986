/*
 * Turns LiveData into a one-shot event: setValue raises the shared pending flag, and every
 * observer added through observe is wrapped so it fires only if it is the one that clears the
 * flag. Each value reaches at most one such observer, and once delivered it is not replayed to
 * observers that subscribe later.
 */
package com.prisavia.app.lib.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(owner, value -> deliver(observer, value));
    }

    // Passes a value on only if it was set since the last delivery.
    private void deliver(Observer observer, Object value) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    @MainThread
    public void call() {
        // Fires an event with no payload, so observers receive null.
        setValue(null);
    }
}
