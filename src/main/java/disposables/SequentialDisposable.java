package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SequentialDisposable implements Disposable {

    public final AtomicReference<Disposable> current;

    /**
     * Constructs an empty SequentialDisposable.
     *
     */
    public SequentialDisposable() {
        this.current = new AtomicReference<>();
    }

    /**
     * Constructs a SequentialDisposable with the
     * initial Disposable provided.
     *
     */
    public SequentialDisposable(@Nullable Disposable initialDisposable) {
        // A null initial value starts the container empty, the same as the no-argument
        // constructor.
        this.current = new AtomicReference<>(initialDisposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(current);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(current.get());
    }

    /**
     * Replaces the current Disposable with the
     * next Disposable.
     *
     */
    public boolean replace(@Nullable Disposable next) {
        return DisposableHelper.replace(current, next);
    }

    /**
     * Updates the current Disposable to the
     * next Disposable.
     *
     */
    public boolean update(@Nullable Disposable next) {
        return DisposableHelper.set(current, next);
    }

    /**
     * Returns the contained Disposable, an empty one once disposed, or null if none set.
     * @return the Disposable set or null if none set
     */
    @Nullable
    public Disposable getCurrent() {
        Disposable d = current.get();
        // The DISPOSED sentinel is not handed out. Callers get an empty, already disposed
        // Disposable instead.
        if (d == DisposableHelper.DISPOSED) {
            return Disposable.disposed();
        }
        // Null here means nothing has been set yet, which is distinct from disposed.
        return d;
    }
}
