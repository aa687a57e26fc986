package disposables;

import org.jetbrains.annotations.NotNull;

public final class RunnableDisposable extends AbstractDisposable<Runnable> {

    public static final long serialVersionUID = -8219729196779211169L;

    /**
     * Constructs an RunnableDisposable with the initial Runnable instance to be
     * run when this Disposable is disposed.
     *
     */
    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    @Override
    public void onDispose(@NotNull Runnable value) {
        // Runs at most once, on the first dispose; an unchecked exception from run() is thrown out
        // of dispose() unchanged.
        value.run();
    }
}
