package rx;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for one-shot requests, usable on an Observable or a Single. Each value reaches
 * onSuccess; completion and subscription are ignored unless overridden.
 */
public abstract class HttpCallback<T> implements Observer<T>, SingleObserver<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public abstract void onSuccess(@NonNull T t);

    @Override
    public abstract void onError(@NonNull Throwable e);
}
