package app.reactive;

import annotations.NotNull;

import streams.ObservableStream;

/**
 * 能提供被观者 {@link ObservableStream} 的接口
 */
public interface ObservableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    ObservableStream<T> source();
}
