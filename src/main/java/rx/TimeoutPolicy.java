package rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import org.reactivestreams.Publisher;

/**
 * Retry rule for retryWhen: an error the predicate accepts (every error when it is null) is
 * retried after the delay, at most maxRetries times; any other error, or the last one, is passed
 * on.
 */
public final class TimeoutPolicy implements Function<Flowable<Throwable>, Publisher<?>> {

    public final Predicate<Throwable> retryIf;
    public final int maxRetries;
    public final long delay;
    public final TimeUnit unit;

    public TimeoutPolicy(Predicate<Throwable> retryIf, int maxRetries, long delay, TimeUnit unit) {
        this.retryIf = retryIf;
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.unit = unit;
    }

    public static TimeoutPolicy create(Predicate<Throwable> retryIf, int maxRetries, long delay, TimeUnit unit) {
        return new TimeoutPolicy(retryIf, maxRetries, delay, unit);
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        int[] retries = {0};
        return errors.flatMap(error -> {
            if (retries[0]++ < maxRetries && (retryIf == null || retryIf.test(error))) {
                return Flowable.timer(delay, unit);
            }
            return Flowable.error(error);
        });
    }
}
