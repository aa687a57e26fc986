package app.http.converter;

import com.google.gson.Gson;

import converter.GsonConverter;

/**
 * The default body converter: plain Gson (String bodies pass through as text).
 */
public final class DefaultFactory {

    public static GsonConverter create() {
        return GsonConverter.create(new Gson());
    }
}
