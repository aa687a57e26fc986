package u631;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Countdown timers delivered on the main thread.
 */
public final class CountdownHelper {

    private CountdownHelper() {
    }

    /**
     * Ticks 0, 1, ... count - 1, the first after initialDelay and the rest period apart, then
     * runs onFinish. Disposing the result stops it without onFinish.
     */
    public static Disposable countdown(long initialDelay, long period, long count, TimeUnit unit,
                                       Consumer<Long> onTick, Action onFinish) {
        return Observable.intervalRange(0L, count, initialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick, Throwable::printStackTrace, onFinish);
    }
}
