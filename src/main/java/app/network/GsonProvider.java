/*
 * Lazily creates one shared Gson instance through a holder class, which ApiClient passes to its
 * converter.
 */
package app.network;

import com.google.gson.Gson;

public class GsonProvider {

    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    public static class GsonHolder {

        public static final Gson gson = new Gson();

        public static Gson getGson() {
            return gson;
        }
    }
}
