/*
 * Caches three values at construction: retry count (default 1), debug mode (default false) and
 * sample rate (default 0.5f). Unparsable numbers fall back to the default, but any boolean text
 * other than "true" becomes false.
 */
package app.settings;

import java.util.Map;

import decoding.StringDecoder;

/**
 *  描述：运行时基础设置
 */
public class RuntimeSettings extends BaseSettings {
    public final int retryCount;
    public final boolean debugMode;
    public final float sampleRate;

    public RuntimeSettings(Map<String, Object> optionsMap) {
        super(optionsMap);
        this.retryCount = getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        this.debugMode = getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        this.sampleRate = getFloat(StringDecoder.decode(new byte[] {}, new byte[] {}), 0.5f);
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
