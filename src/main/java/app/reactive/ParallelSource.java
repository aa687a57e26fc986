package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.parallel.ParallelFlowable;

/**
 * 能提供被观者 {@link PetRepository2} 的接口
 */
public interface ParallelSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    ParallelFlowable<T> source();
}
