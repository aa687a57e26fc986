package app.reactive;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Completable;

/**
 * 获取被观者的接口
 */
public interface SourceProvider {

    /**
     * @return 被观者
     */
    @NotNull
    Completable source();
}
