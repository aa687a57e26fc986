/*
 * Keeps an ad-slot configuration, a map from integer slot keys to string-keyed settings, as JSON
 * in SharedPreferences and hands it out through fetchConfig. fetchConfig prefers the saved copy
 * and falls back to an asset file of hex pairs, each byte bit-inverted, saving that fallback. Each
 * call also asks PrisaviaConfig for a remote copy. A non-empty remote map has one field removed
 * from every entry, goes to the caller's callback and then replaces the saved copy. The returned
 * local map has the same field removed before it is returned.
 */
package com.prisavia.mediation.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

import decoding.StringDecoder;
import app.config5.PrisaviaConfig;
import app.network.GsonProvider;
import app.util.AppLogger;

/**
 * 广告配置缓存管理器。
 * <p>
 * 依次从本地 SharedPreferences 缓存、APK assets 目录下的预置配置文件获取配置，
 * 并向远程请求最新配置。远程配置成功获取后会通知回调并写入缓存。
 * </p>
 */
public class ConfigCache {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves both as the preferences file name and as the key of the single string entry stored in
     * it.
     */
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ASSET_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 将广告配置以 JSON 形式缓存到 SharedPreferences 中，供 {@link #loadSavedConfig} 读取。
     */
    public static void writeConfigToPrefs(Context context, Map<Integer, Map<String, Object>> config) {
        String jsonStr = GsonProvider.getGson().toJson(config);
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so a later loadSavedConfig in the
        // same process sees the new JSON.
        sp.edit().putString(PREFS_NAME, jsonStr).apply();
    }

    /**
     * 解码十六进制编码的字符串：每两位十六进制表示一个字节，并对其按位取反。
     */
    public static String decodeString(byte[] bytes) {
        // Output is half the input length; an odd length makes the last new String(bytes, i, 2)
        // throw IndexOutOfBoundsException.
        byte[] decoded = new byte[bytes.length / 2];
        for (int i = 0; i < bytes.length; i += 2) {
            String hex = new String(bytes, i, 2);
            // Example: the pair "9E" parses to 0x9E (1001 1110), and inverting gives the byte
            // 0x61, the character 'a'; a non-hex pair throws NumberFormatException.
            decoded[i / 2] = (byte) ~Integer.parseInt(hex, 16);
        }
        return new String(decoded);
    }

    /**
     * Raw Map lets the untyped map parsed from the remote response reach the typed stripper
     * unchecked.
     */
    public static void sanitizeConfig(Map config) {
        stripKeyFromEntries((Map) config);
    }

    /**
     * 从 SharedPreferences 缓存中读取已保存的配置。
     *
     * @return 缓存的配置 Map，若不存在或解析失败则返回 {@code null}
     */
    public static Map<Integer, Map<String, Object>> loadSavedConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Null when nothing has been saved yet.
        String str = sp.getString(PREFS_NAME, null);
        if (str == null) return null;
        Gson gson = GsonProvider.getGson();
        try {
            return gson.fromJson(str,
                    new TypeToken<Map<Integer, Map<String, Object>>>() {}.getType());
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 从 APK assets 目录下加载预置的广告配置文件。
     * 会对文件内容进行十六进制解码后再交由 Gson 解析。
     *
     * @return 预置配置 Map，若文件不存在或解析失败则返回 {@code null}
     */
    public static Map<Integer, Map<String, Object>> loadConfigFromAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        try (InputStream is = assetManager.open(ASSET_NAME)) {
            // Buffer is sized from available() and filled by one read; an empty asset reads 0
            // bytes and returns null.
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            if (read <= 0) return null;
            String decoded = decodeString(buffer);
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(decoded,
                    new TypeToken<Map<Integer, Map<String, Object>>>() {}.getType());
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 保存广告配置到 SharedPreferences。
     *
     * @param config 要保存的广告配置
     */
    public static void saveConfig(Context context, Map config) {
        writeConfigToPrefs(context, config);
    }

    /**
     * 从每个广告位配置中移除同一个内部字段。
     */
    public static void stripKeyFromEntries(Map<Integer, Map<String, Object>> config) {
        // Tolerates null because fetchConfig calls it even when no local configuration was found.
        if (config == null || config.isEmpty()) return;
        for (Map.Entry<Integer, Map<String, Object>> entry : config.entrySet()) {
            // Mutates the caller's inner maps in place.
            entry.getValue().remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告配置：先读缓存，缓存为空时读取 assets 预置配置并写入缓存，随后请求远程配置。
     * <ul>
     *   <li>远程配置成功：通知回调并写入缓存</li>
     * </ul>
     *
     * @param context  应用上下文
     * @param callback 远程配置加载结果回调（可为 null）
     * @return 本地配置数据（来自缓存或 assets，远程数据通过 callback 返回）
     */
    public static Map<Integer, Map<String, Object>> fetchConfig(Context context, ConfigCallback callback) {
        Map<Integer, Map<String, Object>> result = loadSavedConfig(context);
        // A non-empty saved copy wins; the assets are read only when the cache is missing or
        // empty.
        if (result != null && !result.isEmpty()) {
            AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } else {
            result = loadConfigFromAssets(context);
            if (result == null || result.isEmpty()) {
                // An empty asset map is turned into null, so callers never get an empty map.
                result = null;
            } else {
                AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                // Saved before the stripping at the end of this method, so this stored copy still
                // holds the field the returned map lacks.
                writeConfigToPrefs(context, result);
            }
        }
        AppLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sent on every call, whether or not a local copy was found; the returned value does not
        // depend on its outcome.
        PrisaviaConfig.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), new app.config5.ConfigCallback() {
            @Override
            public void onFail(int code, String msg) {
                // Failures are only logged; the caller's onError is not invoked.
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onSuccess(JSONObject data) {
                if (data == null) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                Map config = GsonProvider.getGson().fromJson(data.toString(),
                        new TypeToken<Map<Integer, Map<String, Object>>>() {}.getType());
                if (config == null || config.isEmpty()) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stripping before delivery means both the callback and the stored copy lack the
                // field.
                ConfigCache.sanitizeConfig(config);
                deliver(config);
            }

            // The callback receives the same map instance that is then saved, so changes it makes
            // are written too.
            public final void deliver(Map<Integer, Map<String, Object>> config) {
                ConfigCallback cb = callback;
                if (cb != null) cb.onLoaded(config);
                ConfigCache.saveConfig(context, config);
            }
        });
        stripKeyFromEntries(result);
        return result;
    }

    /** 配置加载回调接口，由应用层实现以接收配置加载结果。 */
    public interface ConfigCallback {
        /**
         * Not called by fetchConfig; remote failures there are only logged.
         */
        void onError(String error);

        /** 远程配置加载成功回调 */
        void onLoaded(Map<Integer, Map<String, Object>> config);
    }
}
