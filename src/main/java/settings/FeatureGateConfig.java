/*
 * Settings handed to FeatureGate.init, which keeps this object; FeatureGate.getChannel reads
 * channelId and SdkInfo.getAppKey reads appKey. Fields left unset keep Java defaults (false, 0,
 * null).
 */
package settings;

import java.util.concurrent.Executor;

/**
 * Settings given to FeatureGate.init.
 */
public final class FeatureGateConfig {

    public boolean debug;
    public String appKey;
    public String userId;
    public int appId;
    public int channelId;
    public Object region;
    public String baseUrl;
    public Executor executor;

    public static final class Builder {

        /**
         * build returns this same instance rather than a copy, so a setter called after build
         * still changes the config already handed out.
         */
        public final FeatureGateConfig config = new FeatureGateConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * A null app key makes SdkInfo.getAppKey return "".
         */
        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setAppId(int appId) {
            config.appId = appId;
            return this;
        }

        /**
         * getChannel turns this into text, so 12 gives "12" and an unset value gives "0".
         */
        public Builder setChannelId(int channelId) {
            config.channelId = channelId;
            return this;
        }

        public Builder setRegion(Object region) {
            config.region = region;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            config.executor = executor;
            return this;
        }

        public FeatureGateConfig build() {
            return config;
        }
    }
}
