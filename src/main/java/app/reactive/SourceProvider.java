package app.reactive;

import annotations.NotNull;

import streams.BasicStream;

/**
 * 获取被观者的接口
 */
public interface SourceProvider {

    /**
     * @return 被观者
     */
    @NotNull
    BasicStream source();
}
