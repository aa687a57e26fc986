package prefs;

import storage.KvStore;

/**
 * Static access to the app's key-value store, for callers that import getPreferences statically.
 */
public final class SpHelper {

    private SpHelper() {
    }

    public static KvStore getPreferences() {
        return KvStore.get();
    }
}
