/*
 * Base class for one OAID source with built-in retry. A caller invokes start, which records the
 * context, executor and callback on the instance and runs the subclass's startRequest on the
 * executor. The subclass reports through notifySuccess or retryOrFail. retryOrFail posts a delayed
 * retry on the main thread that re-enters start, until the retry budget runs out and the failure
 * reaches the callback. getProviders chooses the subclasses whose device checks match.
 */
package oaid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import app.oaid2.HuaweiOaidProvider;
import app.oaid3.CoolpadOaidProvider;
import asus.AsusOaidProvider;
import devicesupport.DeviceChecks;
import freeme.FreemeOaidProvider;
import honor.HonorOaidProvider;
import meizu.MeizuOaidProvider;
import nubia.NubiaOaidProvider;
import oaid.XiaomiOaidSupplier;
import oaid.samsung.SamsungOaidProvider;
import oaid.vendor.lenovo.LenovoOaidProvider;
import oppo.OppoOaidProvider;
import vivo.VivoOaidProvider;
import zte.ZteOaidProvider;

/**
 * OAID获取和管理的抽象基类。
 * 该类提供了在异步环境下获取OAID的基本功能模板，包括配置、回调处理和重试机制。
 */
public abstract class OaidProvider {


    /**
     * One Handler bound to the main Looper is shared by every provider, so retry delays are timed
     * on the main thread before the work goes back to the executor.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 记录当前已尝试重试的次数
    public int retryCount = 0;
    // 用于执行异步任务的线程池
    public Executor executor;
    // 应用上下文，用于访问系统服务和资源
    public Context context;

    // 当 OAID 获取成功或失败时的回调
    public OaidCallback callback;


    /**
     * 启动 provider 的核心逻辑（由子类实现）
     */
    public abstract void startRequest();


    /**
     * 返回最大重试次数（默认 3 次），子类可覆盖
     */
    public int getMaxRetries() {
        return 3;
    }


    /**
     * 返回 provider 名称
     */
    public abstract String getProviderName();


    /**
     * 返回两次重试之间的延迟（毫秒），默认 1000ms
     */
    public long getRetryDelayMillis() {
        return 1000;
    }

    /**
     * 执行一次重试：重新调用 start，由 executor 执行 startRequest
     */
    private void scheduleRetry() {
        // 重试计数由 retryOrFail 控制
        OaidProvider.this.start(OaidProvider.this.context, OaidProvider.this.executor,
                OaidProvider.this.callback);
    }


    public void start(Context context,
                      Executor executor,
                      OaidCallback callback) {
        // With a null callback the request is dropped silently, and an aggregator waiting on this
        // provider never hears from it.
        if (callback == null) {
            // 如果没有回调，忽略请求
            return;
        }
        if (context == null) {
            callback.onFailure(getProviderName(), OaidManager.ERROR_UNKNOWN,
                    "context is null");
            return;
        }
        // These fields are overwritten on every start, retries included, so one provider instance
        // serves one request at a time.
        this.context = context;
        this.executor = executor;
        this.callback = callback;

        // startRequest runs on the executor and reads context and callback from the fields set
        // just above.
        executor.execute(this::startRequest);
    }


    /**
     * 通知回调：成功
     */
    public final void notifySuccess(String oaid) {
        // The raw value is passed on without checks; when the callback is an OaidAggregator, it
        // applies isValidOaid itself.
        this.callback.onSuccess(getProviderName(), oaid);
    }


    /**
     * 如果还能重试则在主线程延迟调度重试，否则通知失败
     */
    public final void retryOrFail(int errorCode, String error) {
        // retryCount is never reset and the test is <=, so with the default limit of 3 the counts
        // 0, 1, 2 and 3 each schedule a retry, and the fifth failing attempt (count 4) reaches the
        // callback.
        if (retryCount <= getMaxRetries()) {
            retryCount++;
            final OaidProvider self = OaidProvider.this;
            // The retry waits getRetryDelayMillis() on the main Handler, then scheduleRetry calls
            // start again with the stored context, executor and callback.
            mainHandler.postDelayed(self::scheduleRetry, getRetryDelayMillis());
        } else {
            this.callback.onFailure(getProviderName(), errorCode, error);
        }
    }


    /**
     * The checks are independent ifs, so one device can match several of them; isHonor(), for
     * example, adds both the Huawei and the Honor provider, and the list order is the start order.
     */
    public static Collection<? extends OaidProvider> getProviders(Context context) {
        List<OaidProvider> providers = new ArrayList<>();

        if (DeviceChecks.isHuawei() || DeviceChecks.isEmui() || DeviceChecks.isHonor()) {
            providers.add(new HuaweiOaidProvider());
        }

        if (DeviceChecks.isHonor() || DeviceChecks.isMagicOs()) {
            providers.add(new HonorOaidProvider());
        }

        if (DeviceChecks.isOppo() || DeviceChecks.isOnePlus() || DeviceChecks.isRealme() || DeviceChecks.isColorOs()) {
            providers.add(new OppoOaidProvider());
        }

        if (DeviceChecks.isVivo() || DeviceChecks.isIqoo() || DeviceChecks.isOriginOs()) {
            providers.add(new VivoOaidProvider());
        }

        if (DeviceChecks.isXiaomi() || DeviceChecks.isRedmi() || DeviceChecks.isMiui() || DeviceChecks.isBlackShark()) {
            providers.add(new XiaomiOaidSupplier());
        }

        if (DeviceChecks.isSamsung()) {
            providers.add(new SamsungOaidProvider());
        }

        if (DeviceChecks.isMeizu()) {
            providers.add(new MeizuOaidProvider());
        }

        if (DeviceChecks.isLenovo()) {
            providers.add(new LenovoOaidProvider());
        }

        if (DeviceChecks.isNubia()) {
            providers.add(new NubiaOaidProvider());
        }

        if (DeviceChecks.isAsus()) {
            providers.add(new AsusOaidProvider());
        }

        if (DeviceChecks.isZte()) {
            providers.add(new ZteOaidProvider());
        }

        // This is the only device check here that takes the context.
        if (DeviceChecks.isCoolpad(context)) {
            providers.add(new CoolpadOaidProvider());
        }

        // This provider depends on the presence of Google Play services rather than on the device
        // maker.
        if (DeviceChecks.hasGooglePlayServices()) {
            providers.add(new app.oaid.OaidProvider());
        }

        if (DeviceChecks.isFreeme()) {
            providers.add(new FreemeOaidProvider());
        }
        return providers;
    }

}
