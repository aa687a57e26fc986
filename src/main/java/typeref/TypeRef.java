package typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures T of an anonymous subclass, e.g. {@code new TypeRef<Object>() {}}, for reading a
 * response body into it.
 */
public abstract class TypeRef<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
