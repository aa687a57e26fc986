package disposables;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Action;

public final class ActionDisposable extends AbstractDisposable<Action> {

    public static final long serialVersionUID = -8219729196779211169L;

    /**
     * Constructs an ActionDisposable with the initial Action instance to be
     * run when this Disposable is disposed.
     *
     */
    public ActionDisposable(Action value) {
        super(value);
    }

    @Override
    public String toString() {
        return "ActionDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    @Override
    public void onDispose(@NotNull Action value) {
        try {
            // Runs at most once. Any Throwable from the action goes through
            // ExceptionHelper.propagate and is thrown from dispose().
            value.run();
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
