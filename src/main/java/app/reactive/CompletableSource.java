package app.reactive;

import annotations.NotNull;

import streams.CompletableStream;

/**
 * 能提供被观者 {@link CompletableStream} 的接口
 */
public interface CompletableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    CompletableStream<T> source();
}
