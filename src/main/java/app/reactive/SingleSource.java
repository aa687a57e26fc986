package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Single;

/**
 * 能提供被观者 {@link SingleStream} 的接口
 */
public interface SingleSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Single<T> source();
}
