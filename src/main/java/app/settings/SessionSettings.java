/*
 * Reads the session timeout once at construction as an int. It defaults to 1 when the key is
 * missing or its value cannot be parsed.
 */
package app.settings;

import java.util.Map;

import decoding.StringDecoder;

/**
 * 描述：session基础设置
 */
public class SessionSettings extends BaseSettings {
    public final int sessionTimeout;

    public SessionSettings(Map<String, Object> optionsMap) {
        super(optionsMap);
        this.sessionTimeout = getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }
}
