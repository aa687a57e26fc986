package app.reactive;

import annotations.NotNull;

import streams.FlowableStream;

/**
 * 能提供被观者 {@link FlowableStream} 的接口
 */
public interface FlowableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    FlowableStream<T> source();
}
