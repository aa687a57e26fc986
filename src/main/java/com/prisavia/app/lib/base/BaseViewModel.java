/*
 * ViewModel base that collects RxJava subscriptions in one CompositeDisposable and disposes them
 * all when the ViewModel is cleared.
 */
package com.prisavia.app.lib.base;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    @Override
    @CallSuper
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void addDisposable(Disposable disposable) {
        // After onCleared, a disposable added here is disposed at once by the already-disposed
        // container.
        disposables.add(disposable);
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
}
