package app.reactive;

import annotations.NotNull;

import streams.PetRepository2;

/**
 * 能提供被观者 {@link PetRepository2} 的接口
 */
public interface ParallelSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    PetRepository2<T> source();
}
