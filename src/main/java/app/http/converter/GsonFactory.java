package app.http.converter;

import com.google.gson.Gson;

import converter.GsonConverter;

/**
 * JSON bodies read and written with the given Gson.
 */
public final class GsonFactory {

    public static GsonConverter create(Gson gson) {
        return GsonConverter.create(gson);
    }
}
