/*
 * A fusion-capable queue subscription and disposable that never holds elements: polls yield null,
 * it always reports empty, and requests and clears do nothing. cancel, dispose and isDisposed are
 * the only overridable members.
 */
package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueSubscription;

/**
 * 空的可融合队列订阅，不接受任何元素
 */
public abstract class EmptySubscription<T> implements QueueSubscription<T>, QueueDisposable<T> {

    @Override
    public final boolean offer(@NotNull T v) {
        // Adding items is refused by throwing, since the queue never stores any.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(@NotNull T v1, @NotNull T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return false;
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void request(long n) {
    }

    /**
     * With RxJava's flags this grants async fusion only: ANY (3) yields 2, SYNC (1) yields 0.
     */
    @Override
    public final int requestFusion(int requestedMode) {
        // 只保留请求模式中值为 2 的标志位
        return requestedMode & 2;
    }
}
