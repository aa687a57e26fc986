package reactive;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Retry handlers and scheduler helpers for the repositories.
 * <p>
 * The retry handlers go to retryWhen on a Single or an Observable alike: the handler looks at the
 * error stream it is given (a Flowable for Single, an Observable for Observable) and answers with
 * the same kind. A predicate of null retries every error; an error the predicate rejects ends the
 * chain with that error.
 */
public final class RxUtils {
    /**
     * Pause before each retry of the time-limited handlers.
     */
    public static final long RETRY_PAUSE_MS = 1000L;

    private RxUtils() {
    }

    /**
     * Same rule as retryWithTimeout.
     */
    public static <T, R> Function<T, R> retryPolicy(Predicate<Throwable> predicate, long time, TimeUnit unit) {
        return retryWithTimeout(predicate, time, unit);
    }

    /**
     * Retries 1 s after each accepted error until the given time has passed since the first
     * error; an error after that ends the chain.
     */
    public static <T, R> Function<T, R> retryWithTimeout(Predicate<Throwable> predicate, long timeout, TimeUnit unit) {
        return handler(predicate, Integer.MAX_VALUE, RETRY_PAUSE_MS, unit.toMillis(timeout));
    }

    /**
     * Retries at most maxRetries times, delay apart.
     */
    public static <T, R> Function<T, R> retryWithDelay(Predicate<Throwable> predicate, int maxRetries, long delay, TimeUnit unit) {
        return handler(predicate, maxRetries, unit.toMillis(delay), Long.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    private static <T, R> Function<T, R> handler(Predicate<Throwable> predicate, int maxRetries, long pauseMs, long timeoutMs) {
        return (Function<T, R>) new RetryHandler(predicate, maxRetries, pauseMs, timeoutMs);
    }

    /**
     * One instance serves every subscription; the count and start time live in a RetryState made
     * per subscription.
     */
    private static final class RetryHandler implements Function<Object, Object> {
        private final Predicate<Throwable> predicate;
        private final int maxRetries;
        private final long pauseMs;
        private final long timeoutMs;

        RetryHandler(Predicate<Throwable> predicate, int maxRetries, long pauseMs, long timeoutMs) {
            this.predicate = predicate;
            this.maxRetries = maxRetries;
            this.pauseMs = pauseMs;
            this.timeoutMs = timeoutMs;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object apply(Object errors) {
            RetryState state = new RetryState();
            if (errors instanceof Flowable) {
                return ((Flowable<Throwable>) errors).concatMap(e -> state.shouldRetry(e)
                        ? Flowable.timer(pauseMs, TimeUnit.MILLISECONDS)
                        : Flowable.<Long>error(e));
            }
            return ((Observable<Throwable>) errors).concatMap(e -> state.shouldRetry(e)
                    ? Observable.timer(pauseMs, TimeUnit.MILLISECONDS)
                    : Observable.<Long>error(e));
        }

        private final class RetryState {
            private int retries;
            private long firstErrorAt = -1L;

            boolean shouldRetry(Throwable e) throws Throwable {
                if (predicate != null && !predicate.test(e)) {
                    return false;
                }
                long now = System.currentTimeMillis();
                if (firstErrorAt < 0) {
                    firstErrorAt = now;
                }
                if (retries >= maxRetries || now - firstErrorAt >= timeoutMs) {
                    return false;
                }
                retries++;
                return true;
            }
        }
    }

    public static final class Schedulers {
        private Schedulers() {
        }

        public static Scheduler io() {
            return io.reactivex.rxjava3.schedulers.Schedulers.io();
        }
    }

    public static final class SchedulerUtils {
        private SchedulerUtils() {
        }

        /**
         * Subscribes on the io scheduler and delivers on the main thread; for compose on a Single
         * or an Observable.
         */
        public static <T> MainThreadTransformer<T> mainThread() {
            return new MainThreadTransformer<>();
        }
    }

    public static final class MainThreadTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
