package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observable;

/**
 * 能提供被观者 {@link ObservableStream} 的接口
 */
public interface ObservableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Observable<T> source();
}
