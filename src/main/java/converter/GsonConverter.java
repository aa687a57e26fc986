package converter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON body converter of the base SDK's HTTP clients: request bodies are written with Gson, and
 * response bodies are read into the callback's type. A String target gets the body text as is.
 */
public final class GsonConverter {

    private final Gson gson;

    private GsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverter create(Gson gson) {
        return new GsonConverter(gson);
    }

    public String toJson(Object body) {
        if (body instanceof String) {
            return (String) body;
        }
        return gson.toJson(body);
    }

    public Object fromJson(String text, Type type) {
        if (type == String.class) {
            return text;
        }
        return gson.fromJson(text, type);
    }
}
