package disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDisposable<T> extends AtomicReference<T> implements Disposable {

    public static final long serialVersionUID = 6537757548749041217L;

    public AbstractDisposable(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the wrapped value when the Disposable wrapper is disposed.
     * @param value the wrapped value, not null
     */
    public abstract void onDispose(@NotNull T value);

    @Override
    public final void dispose() {
        // The plain read skips the atomic swap once already disposed. getAndSet then lets only one
        // racing caller receive the value and call onDispose.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Null is the disposed state, which is why the constructor rejects a null value.
        return get() == null;
    }
}
