/*
 * Records analytics events for pages, custom names and payments. Each track method checks its
 * arguments, logs a warning and returns on bad input, then schedules work on the SdkInfo executor.
 * Page and custom events are stamped by buildEvent and inserted into eventStore. Payment events go
 * through submitEvent, wait for the privacy callback, and are handed to the singleton's
 * eventUploader. The constructor schedules initialize, which creates the HTTP client, store and
 * uploader and starts the uploader once privacy is granted; the insert paths read eventStore, so
 * initialize must have set it before they run.
 */
package analytics2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.ad.quickapp.AdQuickAppReporter;
import app.analytics.AnalyticsEvent;
import app.analytics.EventDatabaseHelper;
import app.report.EventReporter;

import app.util.AppContext;
import converter.GsonConverter;
import http.HttpClient;
import app.util.AppLogger;
import netconfig.ClientConfig;
import sdk.SdkInfo;
import session.SessionInfo;
import time.NtpClock;
import app.task.ReportableTask;
import track.Tracker;
import util.EventParams;
import app.network.GsonProvider;

/**
 * Analytics 客户端实现
 * 负责事件的存储和上报
 */
public class AnalyticsClient implements Tracker {

    public static final String LOG_TAG = "NimbusAnalytics";

    /**
     * Volatile because initialize writes these on an executor thread while other tasks and callers
     * read them; both stay null until initialize runs.
     */
    public volatile EventDatabaseHelper eventStore;
    public volatile EventReporter eventUploader;
    /**
     * Set at the start of initialize so a second call returns early instead of building another
     * client.
     */
    public volatile boolean initialized = false;

    // ==================== Tracker 接口实现 ====================

    /**
     * 跟踪页面显示
     * @param page 页面名称
     */
    @Override
    public void trackPageShow(String page) {
        // TextUtils.isEmpty treats null as empty, so both null and "" are dropped with a warning.
        if (TextUtils.isEmpty(page)) {
            AppLogger.warn(LOG_TAG, "trackPageShow: pageName is empty");
            return;
        }

        // The store insert happens inside the scheduled task, so the event's timestamps are taken
        // when the task runs, not when this method is called.
        SdkInfo.execute(() -> insertPageShow(page));
    }

    /**
     * 跟踪页面停留时间
     * @param page 页面名称
     * @param duration 页面停留持续时间
     */
    @Override
    public void trackPageHide(String page, int duration) {
        // Zero or negative durations are rejected, e.g. trackPageHide("home", 0) logs a warning
        // and records nothing.
        if (TextUtils.isEmpty(page) || duration <= 0) {
            AppLogger.warn(LOG_TAG, "trackPageHide: params is invalid");
            return;
        }
        SdkInfo.execute(() -> insertPageHide(page, duration));
    }

    /**
     * 跟踪普通事件参数
     * @param event 事件名称
     */
    @Override
    public void trackEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            AppLogger.warn(LOG_TAG, "trackEvent: event is empty");
            return;
        }
        // Passing null properties makes buildEvent leave the event's attributes null.
        trackEvent(event, null);
    }

    /**
     * 跟踪普通事件参数
     * @param event 事件名称
     * @param properties 事件属性，可为 null
     */
    @Override
    public void trackEvent(String event, Map<String, Object> properties) {
        if (TextUtils.isEmpty(event)) {
            AppLogger.warn(LOG_TAG, "trackEvent: event is empty");
            return;
        }
        // The lambda captures the map reference and converts it to JSON only when the task runs,
        // so changes the caller makes before then end up in the event.
        SdkInfo.execute(() -> insertEvent(event, properties));
    }

    /**
     * 跟踪支付完成事件
     * @param item 商品名称
     * @param money 交易金额
     * @param currency 交易币种
     * @param count 购买数量
     * @param method 支付方式
     */
    @Override
    public void trackPay(String item, String money, String currency,
                         int count, String method) {
        // All four strings must be non-empty and count must be positive; a single bad value drops
        // the whole payment.
        if (TextUtils.isEmpty(item) || TextUtils.isEmpty(money) ||
                TextUtils.isEmpty(currency) || count <= 0 ||
                TextUtils.isEmpty(method)) {
            AppLogger.warn(LOG_TAG, "trackPay: params is invalid");
            return;
        }
        // Unlike page and custom events, this event is built on the caller's thread, so its
        // timestamps reflect the call time.
        AnalyticsEvent event = createEvent("$payment",
                EventParams.of("$pitem", item,
                        "$pmon", money,
                        "$pcur", currency,
                        "$pamt", count,
                        "$pmtd", method));
        // Payments skip eventStore and go through the consent check straight to the uploader.
        submitEvent(event);
    }

    /**
     * 提交事件到存储队列
     *
     * @param analyticsEvent 要提交的事件
     */
    public void submitEvent(AnalyticsEvent analyticsEvent) {
        SdkInfo.execute(() -> checkConsentAndUpload(analyticsEvent));
    }


    /**
     * 上报任务
     *
     * @param task 任务
     */
    @Override
    public void reportTask(ReportableTask task) {
        // Only AdQuickAppReporter tasks are sent; any other task type, including null, is ignored.
        if (task instanceof AdQuickAppReporter) {
            ((AdQuickAppReporter) task).sendReport();
        }
    }


    // ==================== 初始化 ====================

    public AnalyticsClient() {
        // Initialization is scheduled, not run, so the constructor returns with eventStore and
        // eventUploader still null.
        SdkInfo.execute(this::initialize);
    }

    /**
     * 获取单例实例
     */
    public static AnalyticsClient getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The JVM initializes this nested class on first use, so INSTANCE is created once, on the
     * first call to get or the first access to INSTANCE.
     */
    public static class SingletonHolder {
        public static final AnalyticsClient INSTANCE = new AnalyticsClient();

        public static AnalyticsClient get() {
            return INSTANCE;
        }
    }

    /**
     * 初始化客户端
     */
    public final void initialize() {
        if (initialized) return;
        initialized = true;

        ExecutorService executor = SdkInfo.getExecutor();
        // The client shares the SDK executor and serializes bodies with the same Gson that
        // buildEvent uses.
        HttpClient client = new HttpClient.Builder()
                .executor(executor)
                .addConverter(GsonConverter.create(GsonProvider.getGson()))
                .setConfig(new ClientConfig.Builder()
                        .context(SdkInfo.getContext())
                        .version(SdkInfo.getVersion())
                        .protocol(ClientConfig.Protocol.V1)
                        .build())
                .baseUrl(SdkInfo.getBaseUrl(), "NimbusAnalytics")
                .build();
        eventStore = EventDatabaseHelper.getInstance();
        eventUploader = EventReporter.getInstance(client, eventStore);
        // Uploading starts only after the privacy callback reports consent; see flushIfNeeded.
        AppContext.whenPrivacyGranted(this::flushIfNeeded);
    }

    // ==================== 页面事件 ====================

    private void insertPageShow(String pageName) {
        Map<String, Object> attrs = EventParams.of("$page", pageName);
        AnalyticsEvent event = createEvent("$page_show", attrs);
        eventStore.insert(event);
    }

    private void insertPageHide(String pageName, int pageDuration) {
        // "$put" carries the duration in whatever unit the caller passed; it is not converted
        // here.
        Map<String, Object> attrs = EventParams.of("$page", pageName,
                "$put", pageDuration);
        AnalyticsEvent event = createEvent("$page_hide", attrs);
        eventStore.insert(event);
    }

    // ==================== 自定义事件 ====================

    private void insertEvent(String eventName, Map<String, Object> properties) {
        AnalyticsEvent event = createEvent(eventName, properties);
        eventStore.insert(event);
    }

    // ==================== 工具方法 ====================

    /**
     * 创建事件对象
     */
    public static AnalyticsEvent createEvent(String eventName, Map<String, Object> properties) {
        return buildEvent(eventName, properties, false);
    }

    /**
     * 构建事件对象
     */
    public static AnalyticsEvent buildEvent(String eventName, Map<String, Object> properties, boolean isAd) {
        // A null map gives null attributes; otherwise Gson turns the map into a JSON object, e.g.
        // {"$page":"home"}.
        JsonObject attrs = properties != null
                ? GsonProvider.getGson().toJsonTree(properties).getAsJsonObject()
                : null;
        // Three clocks are recorded: NTP time, device wall time, and elapsedRealtime, which counts
        // from boot and does not change when the wall clock is adjusted.
        return new AnalyticsEvent.Builder()
                .setLaunchId(SessionInfo.getLaunchId())
                .setSessionId(SessionInfo.getSessionId())
                .setEvent(eventName)
                .setProperties(attrs)
                .setNtpTime(NtpClock.getNtpTime())
                .setLocalTime(System.currentTimeMillis())
                .setElapsedTime(SystemClock.elapsedRealtime())
                .setIsAd(isAd)
                .build();
    }

    /**
     * 检查隐私同意并根据需要启动上报
     *
     * @param isGranted 用户是否同意
     */
    private void flushIfNeeded(boolean isGranted) {
        if (isGranted) {
            // Without consent, this path never starts the uploader.
            eventUploader.start();
        }
    }

    /**
     * 在用户同意隐私后上报事件
     *
     * @param analyticsEvent 要上报的事件
     */
    public static void checkConsentAndUpload(AnalyticsEvent analyticsEvent) {
        AppContext.whenPrivacyGranted(isConsent -> uploadIfConsented(analyticsEvent, isConsent));
    }

    /**
     * 根据用户同意状态决定是否上报事件
     *
     * @param analyticsEvent 要上报的事件
     * @param isGranted    用户是否同意
     */
    public static void uploadIfConsented(AnalyticsEvent analyticsEvent, boolean isGranted) {
        if (isGranted) {
            // Uses the singleton's uploader whichever instance submitted the event, so the
            // singleton must already be initialized by then.
            SingletonHolder.get().eventUploader.report(analyticsEvent);
        }
    }
}
