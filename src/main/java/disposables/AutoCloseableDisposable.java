package disposables;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * A Disposable container that wraps a single AutoCloseable and closes
 * it on dispose.
 *
 */
public final class AutoCloseableDisposable extends AbstractDisposable<AutoCloseable> {

    public static final long serialVersionUID = -6646144244598696847L;

    /**
     * Constructs an AutoCloseableDisposable with the initial AutoCloseable object to be
     * closed upon dispose.
     *
     */
    public AutoCloseableDisposable(AutoCloseable value) {
        super(value);
    }

    @Override
    public String toString() {
        // Once disposed, the wrapped value prints as null.
        return "AutoCloseableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    @Override
    public void onDispose(@NotNull AutoCloseable value) {
        try {
            value.close();
        } catch (Throwable ex) {
            // close() may throw checked exceptions while dispose() declares none, so any failure
            // is passed through ExceptionHelper.propagate and thrown.
            throw Exceptions.propagate(ex);
        }
    }
}
