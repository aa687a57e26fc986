/*
 * The active flag is cached at construction and defaults to false. Max retries and batch size are
 * read on every call with the caller's fallback, so map changes after construction affect those
 * two but not active.
 */
package app.settings;

import java.util.Map;

import decoding.StringDecoder;

/**
 * 描述：网络基础设置
 */
public class NetworkSettings extends BaseSettings {
    public final boolean active;

    public NetworkSettings(Map<String, Object> optionsMap) {
        super(optionsMap);
        this.active = getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    public int getMaxRetries(int fallback) {
        return getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), fallback);
    }

    public int getBatchSize(int fallback) {
        return getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), fallback);
    }

    public boolean isActive() {
        return active;
    }
}
