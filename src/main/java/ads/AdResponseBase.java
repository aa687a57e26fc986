/*
 * Searches a third-party ad object for the JSONObject that holds its creative. Each entry method
 * wraps its caller's test object in a JsonTest and runs the same breadth-first search over
 * reflected fields. The JSON test decides which JSONObject is returned. With deep set, the class
 * test decides which non-JSON field values are queued for further search. Visited objects are
 * tracked by identity, and the walk is capped by MAX_VISITED.
 */
package ads;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Queue;
import java.util.Set;

import app.util.ReflectUtils;

/**
 * Base of the readers that turn a third-party ad object into an AdResponse: a reflective search
 * through the object's fields for the JSONObject that holds the creative. The JSON test picks the
 * JSONObject; with deep set, the search also walks into field values whose class passes the class
 * test. Readers pass the two tests under their own interface names.
 */
public class AdResponseBase {

    /**
     * The loop stops once more than 256 objects are in the visited set; the check runs only before
     * each poll, so one object's fields can push the count somewhat past it.
     */
    public static final int MAX_VISITED = 256;

    public interface Validator {
        boolean isValid(JSONObject json);

        boolean isValidClass(Class<?> cls);
    }

    public interface Matcher {
        boolean acceptsJson(JSONObject json);

        boolean acceptsClass(Class<?> cls);
    }

    public interface Filter {
        boolean acceptJson(JSONObject json);

        boolean acceptClass(Class<?> cls);
    }

    /**
     * Every method defaults to false, so an item that overrides nothing matches no JSON and no
     * class, and parse then returns null.
     */
    public interface AdItem {
        default boolean isValid(JSONObject json) {
            return false;
        }

        default boolean matchesJson(JSONObject json) {
            return false;
        }

        default boolean matches(Class<?> cls) {
            return false;
        }

        default boolean matchesClass(Class<?> cls) {
            return false;
        }
    }

    public interface JsonTest {
        boolean acceptsJson(JSONObject json);

        boolean acceptsClass(Class<?> cls);
    }

    public static JSONObject findJson(Object source, boolean deep, Validator validator) {
        return search(source, deep, new JsonTest() {
            @Override
            public boolean acceptsJson(JSONObject json) {
                return validator.isValid(json);
            }

            @Override
            public boolean acceptsClass(Class<?> cls) {
                return validator.isValidClass(cls);
            }
        });
    }

    public static JSONObject findJson(Object source, boolean deep, Filter filter) {
        return search(source, deep, new JsonTest() {
            @Override
            public boolean acceptsJson(JSONObject json) {
                return filter.acceptJson(json);
            }

            @Override
            public boolean acceptsClass(Class<?> cls) {
                return filter.acceptClass(cls);
            }
        });
    }

    public static JSONObject extractJson(Object source, boolean deep, Matcher matcher) {
        return search(source, deep, new JsonTest() {
            @Override
            public boolean acceptsJson(JSONObject json) {
                return matcher.acceptsJson(json);
            }

            @Override
            public boolean acceptsClass(Class<?> cls) {
                return matcher.acceptsClass(cls);
            }
        });
    }

    public static JSONObject parse(Object source, boolean deep, AdItem item) {
        return search(source, deep, new JsonTest() {
            @Override
            public boolean acceptsJson(JSONObject json) {
                // A JSON is accepted if either method says yes; acceptsClass below combines the
                // class tests the same way.
                return item.isValid(json) || item.matchesJson(json);
            }

            @Override
            public boolean acceptsClass(Class<?> cls) {
                return item.matches(cls) || item.matchesClass(cls);
            }
        });
    }

    /**
     * Breadth-first over the fields of source (and, with deep, of accepted field values); returns
     * the first JSONObject that passes the test, or null.
     */
    public static JSONObject search(Object source, boolean deep, JsonTest test) {
        // A null source gives null without any reflection.
        if (source == null) return null;
        // A source that is itself an accepted JSONObject is returned directly; a rejected one is
        // still searched through its own fields.
        if (source instanceof JSONObject && test.acceptsJson((JSONObject) source)) {
            return (JSONObject) source;
        }
        // The identity-based set keeps cycles from looping and visits equal but distinct objects
        // separately.
        Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        Queue<Object> queue = new ArrayDeque<>();
        queue.add(source);
        visited.add(source);
        while (!queue.isEmpty() && visited.size() <= MAX_VISITED) {
            Object current = queue.poll();
            for (Field field : ReflectUtils.getAllFields(current.getClass())) {
                // Skips primitive fields; boxed fields are still read.
                if (field.getType().isPrimitive()) continue;
                Object value;
                try {
                    value = ReflectUtils.getFieldValue(field, current);
                } catch (RuntimeException e) {
                    continue;
                }
                // JSONObjects are never added to visited, so the same rejected JSON can be tested
                // again when it is reached by another path.
                if (value == null || visited.contains(value)) continue;
                // A JSONObject is tested but never queued, so the search never walks into a JSON's
                // own fields.
                if (value instanceof JSONObject) {
                    if (test.acceptsJson((JSONObject) value)) return (JSONObject) value;
                } else if (deep && test.acceptsClass(value.getClass())) {
                    visited.add(value);
                    queue.add(value);
                }
            }
        }
        return null;
    }
}
