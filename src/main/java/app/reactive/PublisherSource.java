package app.reactive;

import org.reactivestreams.Publisher;

import org.jetbrains.annotations.NotNull;

/**
 * 能提供被观者 {@link Publisher} 的接口
 */
public interface PublisherSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Publisher<T> source();
}
