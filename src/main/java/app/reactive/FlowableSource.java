package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 能提供被观者 {@link FlowableStream} 的接口
 */
public interface FlowableSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Flowable<T> source();
}
