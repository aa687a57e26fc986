/*
 * Base for settings objects built from an options map that may be null. The constructor reads an
 * AdPlacement and an enabled flag once. The typed getters return the caller's fallback when the
 * map is null or empty, the key is missing, or the value has the wrong type or cannot be parsed.
 * The placement accessors forward to AdPlacement, returning -1 or "" when it is absent. Subclasses
 * call super first and then cache their own fields with the same getters.
 */
package app.settings;

import java.util.Map;

import app.ad.model2.AdPlacement;
import decoding.StringDecoder;

/**
 * 广告设置基类，
 * 提供各类设置条目的快捷访问方法。
 */
public abstract class BaseSettings {
    /**
     * The reference is kept, not copied. Later changes to the caller's map are seen by per-call
     * getters but not by final fields already computed in constructors.
     */
    public final Map<String, Object> values;
    public final AdPlacement settings;
    public final boolean enabled;

    public BaseSettings(Map<String, Object> optionsMap) {
        this.values = optionsMap;
        // This is null when the key is missing or holds a value that is not an AdPlacement. Every
        // accessor that reads settings checks for null first.
        this.settings = getValue(StringDecoder.decode(new byte[] {}, new byte[] {}), AdPlacement.class, null);
        this.enabled = getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    /**
     * 安全读取泛型数据条目。
     */
    public final <T> T getValue(String key, Class<T> type, T fallback) {
        // There is no conversion: a String stored under the key when AdPlacement is requested
        // yields the fallback.
        if (values == null || values.isEmpty())
            return fallback;
        Object raw = values.get(key);
        if (raw == null)
            return fallback;
        if (type.isInstance(raw))
            return type.cast(raw);
        return fallback;
    }

    /**
     * 返回原始配置表。
     */
    public final Map<String, Object> getValues() {
        return values;
    }

    /**
     * 返回广告类型，未配置时为 -1。
     */
    public final int getSessionId() {
        // -1 stands for "no placement". getLevel, getAppId, getTimeout and getStatus use the same
        // sentinel, and getName uses "".
        return settings == null ? -1 : settings.getAdType();
    }

    public final String getString(String key, String fallback) {
        if (values == null || values.isEmpty())
            return fallback;
        Object raw = values.get(key);
        if (raw == null)
            return fallback;
        // Any non-null type is accepted through toString, for example Integer 5 → "5".
        return raw.toString();
    }

    public final int getLevel() {
        return settings == null ? -1 : settings.getAdPlatformId();
    }

    public final String getName() {
        return settings == null ? "" : settings.getPositionId();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public AdPlacement getSettings() {
        return settings;
    }

    public int getAppId() {
        return settings == null ? -1 : settings.getAdCodeId();
    }

    public int getTimeout() {
        return settings == null ? -1 : settings.getAdPlanId();
    }

    public final int getInt(String key, int fallback) {
        if (values == null || values.isEmpty())
            return fallback;
        Object raw = values.get(key);
        if (raw == null)
            return fallback;
        // Other types are parsed from text: Long 7 → "7" → 7. Double 3.0 → "3.0" fails to parse
        // and yields the fallback, as does out-of-range text.
        if (raw instanceof Integer)
            return (Integer) raw;
        try {
            return Integer.parseInt(raw.toString());
        } catch (Exception e) {
            return fallback;
        }
    }

    public final boolean getBoolean(String key, boolean fallback) {
        if (values == null || values.isEmpty())
            return fallback;
        Object raw = values.get(key);
        if (raw == null)
            return fallback;
        if (raw instanceof Boolean)
            return (Boolean) raw;
        try {
            // parseBoolean never throws. Any text other than "true", ignoring case, gives false
            // (for example "yes" → false), so the fallback applies only to a null/empty map or a
            // missing key.
            return Boolean.parseBoolean(raw.toString());
        } catch (Exception e) {
            return fallback;
        }
    }

    public final float getFloat(String key, float fallback) {
        if (values == null || values.isEmpty())
            return fallback;
        Object raw = values.get(key);
        if (raw == null)
            return fallback;
        // Text and other numbers are parsed, for example "1.5" → 1.5f, and Double 0.25 → "0.25" →
        // 0.25f.
        if (raw instanceof Float)
            return (Float) raw;
        try {
            return Float.parseFloat(raw.toString());
        } catch (Exception e) {
            return fallback;
        }
    }

    public int getStatus() {
        return settings == null ? -1 : settings.getAdGroupId();
    }
}
