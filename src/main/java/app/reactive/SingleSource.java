package app.reactive;

import annotations.NotNull;

import streams.SingleStream;

/**
 * 能提供被观者 {@link SingleStream} 的接口
 */
public interface SingleSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    SingleStream<T> source();
}
