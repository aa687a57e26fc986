package disposables;

import org.reactivestreams.Subscription;

import org.jetbrains.annotations.NotNull;

/**
 * A Disposable container that wraps a Subscription and cancels it on dispose.
 *
 */
public final class SubscriptionDisposable extends AbstractDisposable<Subscription> {

    public static final long serialVersionUID = -707001650852963139L;

    /**
     * Constructs a SubscriptionDisposable with the initial Subscription to
     * be disposed.
     *
     */
    public SubscriptionDisposable(Subscription subscription) {
        super(subscription);
    }

    @Override
    public void onDispose(@NotNull Subscription value) {
        // Runs at most once, because the base class clears the reference before calling onDispose,
        // so cancel is never repeated.
        value.cancel();
    }
}
