package app.reactive;

import annotations.NotNull;

import streams.PetRepository;

/**
 * 能提供被观者 {@link PetRepository} 的接口
 */
public interface MaybeSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    PetRepository<T> source();
}
