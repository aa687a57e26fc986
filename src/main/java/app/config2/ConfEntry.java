/*
 * One config entry: a code plus a value of type T. Because T is erased at runtime, Gson needs a
 * full parameterized type to parse value.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public class ConfEntry<T> {
    @SerializedName("confCode")
    private String confCode;
    @SerializedName("value")
    private T value;

    public String getConfCode() {
        return confCode;
    }

    public T getValue() {
        return value;
    }
}
