package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Maybe;

/**
 * 能提供被观者 {@link PetRepository} 的接口
 */
public interface MaybeSource<T> {

    /**
     * @return 被观者
     */
    @NotNull
    Maybe<T> source();
}
