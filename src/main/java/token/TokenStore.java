package token;

import android.text.TextUtils;

import storage.KvStore;

/**
 * Holds the login token that the network module sends with every request. Until setToken is first
 * called, the token saved by AccountRepository at the last login is read from the KvStore, so a
 * cold start keeps the session. null or "" means logged out.
 */
public final class TokenStore {
    /**
     * The key AccountRepository saves the token under.
     */
    public static final String KEY_LOGIN_TOKEN = "key_account_repo_login_token";

    private static volatile String token;
    private static volatile boolean loaded;

    private TokenStore() {
    }

    public static synchronized void setToken(String newToken) {
        token = newToken;
        loaded = true;
    }

    public static String getToken() {
        if (!loaded) {
            String saved = KvStore.get().getString(KEY_LOGIN_TOKEN, null);
            synchronized (TokenStore.class) {
                if (!loaded) {
                    token = saved;
                    loaded = true;
                }
            }
        }
        return TextUtils.isEmpty(token) ? null : token;
    }
}
