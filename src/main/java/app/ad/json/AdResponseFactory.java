/*
 * Finds, inside an arbitrary ad object, the first reachable object whose class is assignable to a
 * class loaded once by name. It serializes that object with Gson and wraps the JSON, together with
 * the original object, in a JsonAdData. The search walks depth-first over fields gathered by
 * ReflectUtils. Only fields whose declared type name starts with a decoded prefix are followed.
 */
package app.ad.json;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model.AdResponse;
import app.ad.model.AdResponseBase;
import decoding.StringDecoder;
import app.network.GsonProvider;
import app.util.ReflectUtils;

public class AdResponseFactory extends AdResponseBase {

    /**
     * Resolved once in the static block; it stays null if the class is not found, and then
     * createResponse returns null for every call. findTargetObject reads it without a null check,
     * so it must be set before that method is called.
     */
    public static Class<?> targetClass;

    static {
        try {
            targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * The platform argument is not read here. Null comes back when either input is missing, when
     * no matching object is reachable, or when the Gson output does not parse as a JSON object.
     */
    public static AdResponse createResponse(int platform, Object adObj) {
        if (adObj == null || targetClass == null) {
            return null;
        }
        Object targetObj = findTargetObject(adObj);
        if (targetObj == null) {
            return null;
        }
        String json = GsonProvider.getGson().toJson(targetObj);
        try {
            return new JsonAdData(adObj, new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static Object findTargetObject(Object source) {
        // The HashSet compares by equals and hashCode, so objects that are equal but distinct are
        // visited only once. The Stack makes the walk depth-first, with the most recently pushed
        // field value explored next.
        Set<Object> visitedObj = new HashSet<>();
        Stack<Object> candidateObj = new Stack<>();
        candidateObj.push(source);
        while (!candidateObj.isEmpty()) {
            Object obj = candidateObj.pop();
            if (obj == null || visitedObj.contains(obj)) {
                continue;
            }
            // The source object itself can be the match, before any field is read.
            if (targetClass.isAssignableFrom(obj.getClass())) { // found
                return obj;
            }

            visitedObj.add(obj);

            for (Field field : ReflectUtils.getAllFields(obj.getClass())) {
                Class<?> fieldClass = field.getType();
                // Fields whose declared type name lacks the decoded prefix are skipped without
                // reading their value, which bounds how far the walk reaches.
                if (!fieldClass.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                Object value = ReflectUtils.getFieldValue(field, obj);
                if (value != null) {
                    if (visitedObj.contains(value)) {
                        continue;
                    }
                    // Each value is tested on the spot, so a match one level down is returned
                    // before its sibling fields are read.
                    if (targetClass.isAssignableFrom(value.getClass())) {
                        return value;
                    }
                    candidateObj.push(value);
                }
            }
        }

        return null;
    }
}
