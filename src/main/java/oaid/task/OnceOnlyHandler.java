/*
 * One-shot AdLoader base: load runs the subclass's doExecute on the first call only, and every
 * later call reports a failure to the listener instead.
 */
package oaid.task;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.loader.AdListener;
import app.ads.loader.AdLoader;
import app.bridge.AdError2;
import decoding.StringDecoder;

public abstract class OnceOnlyHandler implements AdLoader {

    /**
     * 标记该任务是否已开始执行，用于保证幂等性。
     * <p>
     * 使用 {@link AtomicBoolean} 保证线程安全，防止多线程重复执行。
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * 子类实现具体的业务逻辑。
     * <p>
     * 该方法仅在任务首次执行时被调用。
     *
     * @param ctx      应用上下文，可用于初始化、访问系统资源
     * @param configs  配置参数。
     * @param listener 数据接收器。
     */
    public abstract void doExecute(
            Context ctx,
            Map<String, Object> configs,
            AdListener listener
    );

    @Override
    public final void load(
            final Context ctx,
            Map<String, Object> configs,
            final AdListener listener
    ) {
        // compareAndSet lets exactly one caller win even when load is called concurrently. The
        // flag is never cleared, so an instance cannot be reused, and it stays set even if
        // doExecute throws.
        if (started.compareAndSet(false, true)) {
            // 第一次调用，执行任务
            doExecute(ctx, configs, listener);
        } else {
            // 重复调用，直接失败
            listener.onFailure(
                    AdError2.ofCode(1000001)
                            .withMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
            );
        }
    }
}
