package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContext;

/**
 * The app's key-value store: one SharedPreferences file, opened on the first get() from the
 * application context. Writes use apply(), so they return before reaching disk.
 */
public class KvStore {
    public static final String FILE_NAME = "app_kv_store";

    private static volatile KvStore instance;

    private final SharedPreferences preferences;

    private KvStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Needs AppContext to hold the application context on the first call.
     */
    public static KvStore get() {
        if (instance == null) {
            synchronized (KvStore.class) {
                if (instance == null) {
                    instance = new KvStore(AppContext.getContext()
                            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
