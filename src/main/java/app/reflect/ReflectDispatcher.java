/*
 * Pulls an inner object out of a given object by reflection and passes it to the parser chosen by
 * a numeric network id. For actions 2 and 5, resolve calls a method looked up by a decoded name
 * and falls back to a field whose type name contains a per-network fragment. For any other action
 * it only calls the method. Fields found this way are kept in fieldCache by class name, so later
 * instances of that class skip the scan.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import app.util.ReflectUtils;

import ads.AdResponse;

import decoding.StringDecoder;

public class ReflectDispatcher {

    public static final HashMap<String, Field> fieldCache = new HashMap<>();

    // Hands the extracted object to the parser that belongs to the given network id.
    public static AdResponse route(int network, int action, Object node) {
        // Ids without a case return null. findFieldForType switches on the same ids, so a network
        // added here also needs a case there for the field fallback to work.
        switch (network) {
            case 0: return app.nativead.NativeAdFactory.create(action, node);
            case 1: return app.response.ResponseParser.parse(action, node);
            case 5: return app.json.JsonResponseFactory.parse(action, node);
            case 10: return app.json3.ResponseFactory.create(action, node);
            case 11: return app.lookup.ObjectSearch.resolveFromRoot(action, node);
            case 29: return app.json2.JsonInspector.inspect(action, node);
            case 30: return app.response2.ResultParser.parseResult(action, node);
            default: return null;
        }
    }

    public static AdResponse resolve(int network, int action, Object instance) {
        if (instance == null) return null;
        Object target;
        if (action == 2 || action == 5) {
            target = invokeZeroArgMethod(instance);
            // The field fallback runs only for actions 2 and 5, and only when the method call
            // yields nothing.
            if (target == null) target = readCachedField(network, instance);
        } else {
            Method m = ReflectUtils.findMethod(instance,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Other actions have no fallback: a missing method or a null result ends with null.
            if (m == null) return null;
            target = ReflectUtils.invokeMethod(m, instance);
        }
        if (target == null) return null;
        return route(network, action, target);
    }

    public static Object invokeZeroArgMethod(Object instance) {
        Method m = ReflectUtils.findMethod(instance,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (m == null) return null;
        return ReflectUtils.invokeMethod(m, instance);
    }

    // Reads the matching field of the instance, remembering the field per class name.
    public static Object readCachedField(int network, Object instance) {
        // A cached Field is reused only while it yields a non-null value; otherwise the fields are
        // scanned again and the entry is replaced.
        Field cached = fieldCache.get(instance.getClass().getName());
        if (cached != null) {
            Object value = ReflectUtils.getFieldValue(cached, instance);
            if (value != null) return value;
        }
        Field field = findFieldForType(network, ReflectUtils.getAllFields(instance.getClass()));
        if (field == null) return null;
        fieldCache.put(instance.getClass().getName(), field);
        return ReflectUtils.getFieldValue(field, instance);
    }

    /**
     * Networks 0 and 11 share one type-name fragment and every other listed id has its own; an
     * unknown id returns null without scanning.
     */
    public static Field findFieldForType(int network, List<Field> fields) {
        String target;
        switch (network) {
            case 0:
            case 11: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 1: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 5: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 10: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 29: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 30: target = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            default: return null;
        }
        return findFieldByType(fields, target);
    }

    /**
     * Returns the first field in list order whose type name contains the fragment, so when several
     * fields match, the earliest one wins.
     */
    public static Field findFieldByType(List<Field> fields, String typeName) {
        for (Field f : fields) {
            if (f.getType().getName().contains(typeName)) return f;
        }
        return null;
    }
}
