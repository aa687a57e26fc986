package com.prisavia.app.lib.base;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModel;

import disposables.DisposableGroup;
import disposables.Disposable;

public class BaseViewModel extends ViewModel {

    @Override
    @CallSuper
    public void onCleared() {
        super.onCleared();
        // Disposes everything added through addDisposable once the ViewModel is cleared.
        disposables.dispose();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public final DisposableGroup disposables = new DisposableGroup();
}
