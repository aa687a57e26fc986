package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Completable;

/**
 * 能提供被观者 {@link CompletableStream} 的接口
 */
public interface CompletableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Completable source();
}
