package app.http.converter;

import java.lang.reflect.Type;

/**
 * Turns request bodies into text and response text into the type a callback expects. A factory
 * that cannot handle a type returns {@link #SKIP} and the next factory is asked.
 */
public interface Converter {

    Object SKIP = new Object();

    Object fromBody(String body, Type type) throws Exception;

    Object toBody(Object value);
}
