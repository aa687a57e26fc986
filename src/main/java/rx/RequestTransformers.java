package rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * TimeoutPolicy as a transformer for compose(): the Single is retried on the same rule.
 */
public final class RequestTransformers {

    private RequestTransformers() {
    }

    public static <T> SingleTransformer<T, T> create(Predicate<Throwable> retryIf, int maxRetries, long delay, TimeUnit unit) {
        return upstream -> upstream.retryWhen(TimeoutPolicy.create(retryIf, maxRetries, delay, unit));
    }
}
