/*
 * Reads the max batch and min interval from the map on every call, using the caller's fallback.
 * Nothing is cached, so later map changes are visible.
 */
package app.settings;

import java.util.Map;

import decoding.StringDecoder;

/**
 * 描述：限额基础设置
 */
public class LimitSettings extends BaseSettings {
    public LimitSettings(Map<String, Object> optionsMap) {
        super(optionsMap);
    }

    public int getMaxBatch(int fallback) {
        return getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), fallback);
    }

    public int getMinInterval(int fallback) {
        return getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), fallback);
    }
}
