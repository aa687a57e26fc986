/*
 * Holds a mutable map of extra key-value pairs that subclasses fill through put.
 */
package ad.core;

import java.util.HashMap;
import java.util.Map;

public abstract class AdExtras {

    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return this.values;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
