/*
 * Holds one Gson instance for shared use; AuthConfig builds its JSON converter from it.
 */
package app.config3;

import com.google.gson.Gson;

public class GsonHolder {
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
