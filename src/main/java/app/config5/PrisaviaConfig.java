/*
 * Fetches remote configuration objects by confCode and caches each one as JSON text in
 * SharedPreferences. init() builds the signed HTTP client that every public fetch path needs, and
 * checkInitialized() throws until the initialized flag is set. getConfigWithPolicy() wraps the
 * caller's callback so results are posted to the main thread, then sends the request to one of
 * four fetch paths. Every network path goes through fetchFromNetwork(), which writes a successful
 * result to the cache before reporting it. preload() fills the cache for several codes in one
 * request and never calls back.
 */
package app.config5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.http.response.ApiResponse;

import app.config2.ConfCodeSet;
import app.config2.ConfEntry;
import app.config2.ConfList;

import connectivity.AppContext;

import converter.GsonConverter;

import http.HttpClient;
import http.HttpCallback;
import http.Progress;

import app.util.AppLogger;

import sdk.SdkInfo;

import sign.SignConfig;

/**
 * 配置中心SDK。
 * <p>
 * 使用前需调用{@link #init()}进行初始化。其他接口，如{@link #preload(String...)}、{@link #getConfig(String, ConfigCallback)}、
 * {@link #getConfigWithPolicy(String, ConfigCallback, int)}等，均依赖init中创建的网络客户端。
 * <p>
 * 获取配置支持四种策略：先缓存后网络（默认）、先网络后缓存、仅缓存、仅网络。
 *
 * @see PrisaviaConfig#init()
 * @see PrisaviaConfig#preload(String...)
 * @see PrisaviaConfig#getConfig(String, ConfigCallback)
 * @see PrisaviaConfig#getConfigWithPolicy(String, ConfigCallback, int)
 */
public class PrisaviaConfig {

    public static final String TAG = "PrisaviaConfig";

    /**
     * Appended to SdkInfo's base URL by both preload() and fetchFromNetwork(), so both send the
     * same kind of ConfCodeSet request to one endpoint.
     */
    public static final String CONFIG_PATH = "/central/open/v1/conf/objects";

    /**
     * 缓存策略，先缓存后网络
     */
    public static final int POLICY_CACHE_THEN_NETWORK = 1;

    /**
     * 缓存策略，先网络后缓存
     */
    public static final int POLICY_NETWORK_THEN_CACHE = 2;

    /**
     * 缓存策略，仅缓存
     */
    public static final int POLICY_CACHE_ONLY = 3;

    /**
     * 缓存策略，仅网络
     */
    public static final int POLICY_NETWORK_ONLY = 4;

    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = -1;

    /**
     * 参数为空错误
     */
    public static final int ERROR_KEY_EMPTY = -2;

    /**
     * Set only on the last line of init(), after client is assigned, so checkInitialized() passes
     * only once the client exists. It is volatile so a thread that did not run init() still sees
     * the update.
     */
    public volatile boolean initialized;
    /**
     * Null until init() runs, and reassigned by nothing else.
     */
    public HttpClient client;
    /**
     * Bound to the main looper. The wrapper built in getConfigWithPolicy() uses it to hand every
     * result to the caller on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The instance is created when this nested class is first initialized, which happens on the
     * first getInstance() call, and the JVM runs that initialization once.
     */
    public static class InstanceHolder {
        public static final PrisaviaConfig instance = new PrisaviaConfig();

        public static PrisaviaConfig getInstance() {
            return instance;
        }
    }

    public static PrisaviaConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    public PrisaviaConfig() {
    }

    /**
     * Once initialized is true, later calls return at once, including the calls made by
     * onNetworkAvailable() on each network change. Requests made with this client are signed with
     * the SDK app key and secret using signing version V1, and bodies and responses go through a
     * Gson converter.
     */
    public final void init() {
        if (initialized) {
            return;
        }

        client = new HttpClient.Builder()
                .application(SdkInfo.getApplication(), "PrisaviaConfig")
                .logEnabled(false)
                .converter(GsonConverter.create(new Gson()))
                .executor(SdkInfo.getExecutor())
                .signConfig(new SignConfig.Builder()
                        .appSecret(SdkInfo.getAppSecret())
                        .appKey(SdkInfo.getAppKey())
                        .version(SignConfig.Version.V1)
                        .build())
                .build();
        initialized = true;
    }

    /**
     * 预拉取配置，并按confCode写入缓存。
     *
     * @param confCodes 指定confCode（如果不指定则不发起网络请求）
     * @see #getConfig(String, ConfigCallback)
     * @see #getConfigWithPolicy(String, ConfigCallback, int)
     */
    public final void preload(String... confCodes) {
        // Throws IllegalStateException before init(), even when confCodes is empty.
        checkInitialized();

        if (confCodes == null || confCodes.length == 0) {
            return;
        }

        // Sends every requested code in one request. The results reach nobody except the cache, so
        // errors are only logged.
        client.newRequest().url(SdkInfo.getBaseUrl()+ CONFIG_PATH)
                .header("AppKey", SdkInfo.getAppKey())
                .body(new ConfCodeSet(confCodes))
                .enqueue(new HttpCallback<ApiResponse<ConfList<Map<String, Object>>>>() {

                    @Override
                    public void onProgress(Progress progress) {
                        // nothing to do
                    }

                    @Override
                    public void onError(Exception e) {
                        AppLogger.warn(TAG, "preload config fail: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ApiResponse<ConfList<Map<String, Object>>> response) {
                        int code = response.getCode();

                        // Any nonzero server code counts as failure, and then nothing is cached
                        // for any of the codes.
                        if (code != 0) {
                            AppLogger.warn(TAG, "preload config fail: " + code + ", " + response.getMessage());
                            return;
                        }

                        ConfList<Map<String, Object>> configResponse = response.getData();
                        if (configResponse == null) {
                            AppLogger.warn(TAG, "preload config fail: configResponse is null");
                            return;
                        }

                        List<ConfEntry<Map<String, Object>>> configList = configResponse.getList();
                        if (configList == null || configList.isEmpty()) {
                            AppLogger.warn(TAG, "preload config fail: configList is empty");
                            return;
                        }

                        // Each entry is saved under the confCode it carries in the response, not
                        // matched against the requested codes. A null entry or value is skipped so
                        // the rest are still cached.
                        for (ConfEntry<Map<String, Object>> configDetail : configList) {
                            if (configDetail == null) {
                                continue;
                            }
                            Map<String, Object> detail = configDetail.getValue();
                            if (detail == null) {
                                continue;
                            }
                            // Wraps the decoded map in a JSONObject so it can be stored as a
                            // string and read back by getCachedConfig().
                            JSONObject configJson = new JSONObject(detail);
                            PrisaviaConfig.this.saveToCache(configDetail.getConfCode(), configJson);
                            AppLogger.info(TAG, "preload config success: %s => %s", configDetail.getConfCode(), configJson);
                        }
                    }
                });
    }

    /**
     * 获取配置，默认策略为先缓存后网络。
     *
     * @param confCode 配置confCode
     * @param callback 回调
     * @see #getConfigWithPolicy(String, ConfigCallback, int)
     */
    public void getConfig(String confCode, ConfigCallback callback) {
        // Delegates with POLICY_CACHE_THEN_NETWORK, so a cached value, when present, is returned
        // without waiting for the network.
        getConfigWithPolicy(confCode, callback, POLICY_CACHE_THEN_NETWORK);
    }

    /**
     * 获取配置，指定策略。
     *
     * @param confCode    配置confCode
     * @param callback    回调
     * @param cachePolicy 缓存策略
     */
    public final void getConfigWithPolicy(String confCode, ConfigCallback callback, int cachePolicy) {
        checkInitialized();

        // With a null callback the call does nothing at all; even an empty confCode goes
        // unreported.
        if (callback == null) {
            return;
        }

        // Every result goes through mainHandler.post, so the caller's callback runs later on the
        // main thread. This holds even for a cache hit or an empty key found right here on the
        // calling thread.
        ConfigCallback safeCallback = new ConfigCallback() {
            @Override
            public void onSuccess(JSONObject config) {
                mainHandler.post(() -> callback.onSuccess(config));
            }

            @Override
            public void onFail(int code, String error) {
                mainHandler.post(() -> callback.onFail(code, error));
            }
        };

        // Empty or null keys fail with ERROR_KEY_EMPTY (-2) and no request is sent. The failure is
        // posted to the main thread like any other result.
        if (confCode == null || confCode.isEmpty()) {
            safeCallback.onFail(ERROR_KEY_EMPTY, "configKey is empty");
            return;
        }

        // Any value outside 1 to 4 takes the default branch; for example, 0 or 5 behaves like
        // POLICY_CACHE_THEN_NETWORK.
        switch (cachePolicy) {
            case POLICY_CACHE_THEN_NETWORK:
                fetchCacheThenNetwork(confCode, safeCallback);
                break;
            case POLICY_NETWORK_THEN_CACHE:
                fetchNetworkThenCache(confCode, safeCallback);
                break;
            case POLICY_CACHE_ONLY:
                fetchFromCache(confCode, safeCallback);
                break;
            case POLICY_NETWORK_ONLY:
                refreshFromNetwork(confCode, safeCallback);
                break;
            default:
                fetchCacheThenNetwork(confCode, safeCallback);
        }
    }

    /**
     * 先缓存后网络。
     * <p>
     * 若本地缓存存在，直接返回缓存数据，通知回调。再从网络中拉取数据，无论网络拉取是否成功，都不通知回调。
     * <p>
     * 若本地缓存不存在，从网络中拉取数据，若成功则通知onSuccess，失败则通知onFail
     *
     * @param confCode 配置confCode
     * @param callback 回调
     */
    public final void fetchCacheThenNetwork(String confCode, ConfigCallback callback) {
        JSONObject cachedConfig = getCachedConfig(confCode);

        // On a cache miss this behaves like network-only: the caller gets the network success or
        // the network failure code.
        if (cachedConfig == null) {
            fetchFromNetwork(confCode, new ConfigCallback() {
                @Override
                public void onFail(int code, String error) {
                    AppLogger.warn(TAG, "fetch config fail: " + code + ", " + error);
                    callback.onFail(code, error);
                }

                @Override
                public void onSuccess(JSONObject config) {
                    AppLogger.debug(TAG, "fetch config success: " + config);
                    callback.onSuccess(config);
                }
            });
        } else {
            // On a hit the caller gets the cached value at once and nothing more. The refresh
            // below still runs, and because fetchFromNetwork() saves on success, the next call
            // reads the newer value. Its outcome is only logged.
            callback.onSuccess(cachedConfig);

            fetchFromNetwork(confCode, new ConfigCallback() {
                @Override
                public void onFail(int code, String error) {
                    AppLogger.warn(TAG, "refresh config fail: " + code + ", " + error);
                }

                @Override
                public void onSuccess(JSONObject config) {
                    AppLogger.debug(TAG, "refresh config success: " + config);
                }
            });
        }
    }

    /**
     * 先网络后缓存。
     * <p>
     * 先从网络中拉取数据，若成功则通知onSuccess，失败则从缓存中读取数据，若成功则通知onSuccess，失败则通知onFail
     *
     * @param confCode 配置confCode
     * @param callback 回调
     */
    public final void fetchNetworkThenCache(String confCode, ConfigCallback callback) {
        fetchFromNetwork(confCode, new ConfigCallback() {
            @Override
            public void onFail(int code, String error) {
                AppLogger.warn(TAG, "fetch config fail: " + code + ", " + error);

                // When the network fails but a cached copy exists, the caller gets onSuccess with
                // that copy, and the network error code and message are only logged.
                JSONObject cachedConfig = getCachedConfig(confCode);
                if (cachedConfig == null) {
                    callback.onFail(code, error);
                } else {
                    callback.onSuccess(cachedConfig);
                }
            }

            @Override
            public void onSuccess(JSONObject config) {
                AppLogger.debug(TAG, "fetch config success: " + config);

                saveToCache(confCode, config);

                callback.onSuccess(config);
            }
        });
    }

    /**
     * 从网络中拉取数据，成功时写入缓存。
     * <p>
     * 若网络请求不成功，则通知onFail；若成功，则通知onSuccess。
     *
     * @param confCode 配置confCode
     * @param callback 回调
     */
    public final void fetchFromNetwork(String confCode, ConfigCallback callback) {
        // The body holds a single-element array, so one request asks for exactly one confCode.
        client.newRequest().url(SdkInfo.getBaseUrl()+ CONFIG_PATH)
                .header("AppKey", SdkInfo.getAppKey())
                .body(new ConfCodeSet(new String[]{confCode}))
                .enqueue(new HttpCallback<ApiResponse<ConfList<Map<String, Object>>>>() {

                    @Override
                    public void onProgress(Progress progress) {
                        // nothing to do
                    }

                    @Override
                    public void onError(Exception e) {
                        // Transport failures map to ERROR_UNKNOWN (-1) with the exception's
                        // message, which may be null.
                        callback.onFail(ERROR_UNKNOWN, e.getMessage());
                    }

                    @Override
                    public void onSuccess(ApiResponse<ConfList<Map<String, Object>>> response) {
                        if (response == null) {
                            callback.onFail(ERROR_UNKNOWN, "response is null");
                            return;
                        }

                        // A nonzero server code is passed through as the failure code, so callers
                        // can see server codes as well as the -1 and -2 defined here.
                        if (response.getCode() != 0) {
                            callback.onFail(response.getCode(), response.getMessage());
                            return;
                        }

                        ConfList<Map<String, Object>> configResponse = response.getData();
                        if (configResponse == null) {
                            callback.onFail(ERROR_UNKNOWN, "response configList is empty");
                            return;
                        }

                        List<ConfEntry<Map<String, Object>>> configList = configResponse.getList();
                        if (configList == null || configList.isEmpty()) {
                            callback.onFail(ERROR_UNKNOWN, "response configList is empty");
                            return;
                        }

                        // Only the first entry is read, and its confCode is not compared with the
                        // request. The value is cached under the requested confCode.
                        ConfEntry<Map<String, Object>> configDetail = configList.get(0);
                        if (configDetail == null) {
                            callback.onFail(ERROR_UNKNOWN, "response configDetail is null");
                            return;
                        }

                        Map<String, Object> detail = configDetail.getValue();
                        if (detail == null) {
                            callback.onFail(ERROR_UNKNOWN, "response configDetail is null");
                            return;
                        }

                        JSONObject configJson = new JSONObject(detail);

                        // Saved before the callback runs, so code reacting to onSuccess and
                        // reading the cache already finds the new value.
                        saveToCache(confCode, configJson);

                        callback.onSuccess(configJson);
                    }
                });
    }

    /**
     * 仅从网络获取配置。
     *
     * @param confCode 配置confCode
     * @param callback 回调
     */
    public final void refreshFromNetwork(String confCode, ConfigCallback callback) {
        // Adds only logging on top of fetchFromNetwork(); the cache is still written on success.
        fetchFromNetwork(confCode, new ConfigCallback() {
            @Override
            public void onFail(int code, String error) {
                AppLogger.warn(TAG, "fetch config fail: " + code + ", " + error);
                callback.onFail(code, error);
            }

            @Override
            public void onSuccess(JSONObject config) {
                AppLogger.debug(TAG, "fetch config success: " + config);
                callback.onSuccess(config);
            }
        });
    }

    /**
     * 从缓存中读取数据。
     *
     * @param confCode 配置confCode
     * @param callback 回调
     */
    public final void fetchFromCache(String confCode, ConfigCallback callback) {
        // Sends no request. A missing context, a missing key or an unreadable stored string all
        // come back as null here and are reported as ERROR_UNKNOWN (-1).
        JSONObject json = getCachedConfig(confCode);
        if (json == null) {
            callback.onFail(ERROR_UNKNOWN, "config is null");
        } else {
            callback.onSuccess(json);
        }
    }

    /**
     * 注册网络变化监听。
     */
    public final void registerNetworkListener() {
        // The listener calls init() whenever the network becomes available. Because init() returns
        // early once it has run, repeated network changes build the client only once.
        AppContext.addNetworkListener(this::onNetworkAvailable);
    }

    /**
     * 网络变化回调，网络可用时进行初始化。
     *
     * @param available 网络是否可用
     */
    private void onNetworkAvailable(boolean available) {
        if (!available) {
            return;
        }

        init();
    }

    public final void checkInitialized() {
        // Every public fetch entry point calls this first, so using the SDK before init() fails
        // fast with IllegalStateException instead of failing later on a null client.
        if (!initialized) {
            throw new IllegalStateException("PrisaviaConfig.init() must be called before using.");
        }
    }

    /**
     * Stored in the "prisavia_config" preferences keyed by confCode. Without a context, the value is
     * silently not cached. apply() updates memory at once and writes to disk later.
     */
    public final void saveToCache(String confCode, JSONObject json) {
        Context context = SdkInfo.getContext();
        if (context == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("prisavia_config", Context.MODE_PRIVATE);
        sp.edit().putString(confCode, json.toString()).apply();
    }

    /**
     * Returns null in three cases: no context, no stored string, or a stored string that fails to
     * parse. Every caller treats null as a cache miss.
     */
    public final JSONObject getCachedConfig(String confCode) {
        Context context = SdkInfo.getContext();
        if (context == null) {
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences("prisavia_config", Context.MODE_PRIVATE);
        // The null default lets a missing key be told apart from a stored value.
        String jsonStr = sp.getString(confCode, null);
        if (jsonStr == null) {
            return null;
        }

        // A stored string that cannot be parsed is treated as a miss instead of letting the
        // exception reach the fetch paths.
        try {
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            return null;
        }
    }
}
