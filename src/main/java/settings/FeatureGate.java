package settings;

import android.app.Application;

import storage.KvStore;

/**
 * The user's privacy agreement and the features that wait for it. The agreement is stored in the
 * app's key-value store (SharedPreferences), so it survives restarts; until it is given, SDKs,
 * ads and data collection stay off.
 */
public final class FeatureGate {

    public static final String KEY_PRIVACY_AGREED = "key_privacy_agreed";

    public static volatile FeatureGateConfig config;

    private FeatureGate() {
    }

    public static void init(Application application, FeatureGateConfig config) {
        FeatureGate.config = config;
    }

    public static boolean isAgreed() {
        return KvStore.get().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setAgreed(boolean agreed) {
        KvStore.get().putBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    public static boolean isPrivacyAgreed() {
        return isAgreed();
    }

    /** Features gated on the agreement (hot-start ads, data collection) run only once it is given. */
    public static boolean isEnabled() {
        return isAgreed();
    }

    public static boolean getState() {
        return isAgreed();
    }

    /** The distribution channel from init's config, or "" before init. */
    public static String getChannel() {
        FeatureGateConfig current = config;
        return current == null ? "" : String.valueOf(current.channelId);
    }
}
