/*
 * Wraps a "list" of ConfEntry<T>. Parsing it needs the complete generic type for T.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfList<T> {
    @SerializedName("list")
    private List<ConfEntry<T>> list;

    public List<ConfEntry<T>> getList() {
        return list;
    }
}
