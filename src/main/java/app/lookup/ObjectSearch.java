/*
 * Finds a payload object inside an arbitrary object graph and turns it into an AdResponse, doing
 * every lookup by reflection against classes and members whose names come from StringDecoder.
 * resolveFromRoot reads a content string, a key and a class name from the first placement of the
 * root. KeywordClassifier maps the key and class name to an int code, and dispatchByType uses that
 * code to pick one of the create methods. Before dispatching, findMatching walks the graph
 * breadth-first through collectCandidates and keeps the first candidate whose key equals the
 * content string. The static Class fields are resolved once at class load and are shared by the
 * methods to gate each reflective branch.
 */
package app.lookup;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

import ads.AdResponse;
import decoding.StringDecoder;
import app.json3.ResponseFactory;
import app.json2.JsonInspector;
import app.json.JsonResponseFactory;
import app.nativead.NativeAdFactory;
import app.response.ResponseParser;
import app.response2.ResultParser;
import app.util.KeywordClassifier;
import app.util.ReflectUtils;
import value.NamedValue;

/**
 * Locates a payload object inside a model graph and converts it into an
 * {@link AdResponse}, using reflection for all lookups.
 */
public final class ObjectSearch {

    /** Classes resolved by name at load time; null when not present. */
    public static Class<?> WRAPPER_MARKER;
    /**
     * Like its neighbours, this field is checked for null before use in matchesValue and
     * collectCandidates, so a missing class only switches off the branch that depends on it.
     */
    public static Class<?> ARRAY_CONTAINER;
    public static Class<?> NAMED_COLLECTION;
    public static Class<?> NESTED_VALUE;
    /**
     * ITEM_CLASS_A through ITEM_CLASS_F are used only in handleDefault, where they are passed
     * together without a null check.
     */
    public static Class<?> ITEM_CLASS_A;
    public static Class<?> ITEM_CLASS_B;
    public static Class<?> ITEM_CLASS_C;
    public static Class<?> ITEM_CLASS_D;
    public static Class<?> ITEM_CLASS_E;
    public static Class<?> ITEM_CLASS_F;

    static {
        // Each lookup has its own try, so a missing class leaves only its own field null and the
        // later lookups still run; because ClassNotFoundException is swallowed, an absent class
        // does not make class initialization fail.
        try {
            WRAPPER_MARKER = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ARRAY_CONTAINER = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            NAMED_COLLECTION = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            NESTED_VALUE = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_A = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_B = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_C = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_D = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_E = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }

        try {
            ITEM_CLASS_F = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) { }
    }

    /**
     * Collects candidates under the root and returns the first one whose key
     * value matches the given content.
     */
    public static Object findMatching(String content, Object root) {
        // Candidates arrive in breadth-first order, so the first surviving match is the one the
        // walk reached first from the root.
        List<Object> collected = collectCandidates(root);
        if (collected.isEmpty()) {
            return null;
        }

        // Removing through the iterator avoids ConcurrentModificationException and leaves only
        // matches in the list. Example: candidates [A, B, C] where only B and C match leave [B,
        // C], and B is returned.
        Iterator<Object> iterator = collected.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (!matchesValue(value, content)) {
                iterator.remove();
            }
        }
        return collected.isEmpty() ? null : collected.get(0);
    }

    /**
     * Checks whether the key value read from the candidate equals the given content.
     */
    public static boolean matchesValue(Object object, String content) {
        // A null candidate does not match any content.
        if (object == null) {
            return false;
        }

        // Branches are tried in the order wrapper, array container, named collection, fallback; an
        // object assignable to more than one type takes only the first branch that applies.
        if (WRAPPER_MARKER != null && WRAPPER_MARKER.isAssignableFrom(object.getClass())) {
            try {
                // Two-step read: a no-arg accessor on the wrapper yields a container, and a no-arg
                // accessor on that container's runtime class yields the key. Any reflection
                // failure, or a key that is not a String and fails the cast, is caught and
                // reported as no match.
                Method getContainerMethod = WRAPPER_MARKER.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object container = getContainerMethod.invoke(object);
                if (container == null) {
                    return false;
                }
                Method getKeyMethod = container.getClass().getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String key = (String) getKeyMethod.invoke(container);
                // Objects.equals makes a null key match only a null content.
                return Objects.equals(key, content);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (ARRAY_CONTAINER != null && ARRAY_CONTAINER.isAssignableFrom(object.getClass())) {
            // container-style payload: look for a field holding the nested value type
            if (NESTED_VALUE == null) {
                return false;
            }
            // Only fields declared directly on ARRAY_CONTAINER are scanned, not inherited ones,
            // and a field's declared type must be exactly NESTED_VALUE, not a subtype.
            Field[] fields = ARRAY_CONTAINER.getDeclaredFields();
            Object nested = null;
            for (Field field : fields) {
                if (field.getType() == NESTED_VALUE) {
                    // setAccessible lets private fields be read; a failed read is logged and the
                    // scan moves on to the next field.
                    field.setAccessible(true);
                    try {
                        Object value = field.get(object);
                        if (value != null && NESTED_VALUE.isAssignableFrom(value.getClass())) {
                            nested = value;
                            // The first non-null value of the right type ends the scan, so later
                            // fields of the same type are ignored.
                            break;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (nested == null) {
                return false;
            }

            try {
                // getMethod finds only public methods, so the content accessor must be public on
                // NESTED_VALUE or the catch below returns false.
                Method getContent = NESTED_VALUE.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value = (String) getContent.invoke(nested);
                return Objects.equals(value, content);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (NAMED_COLLECTION != null && NAMED_COLLECTION.isAssignableFrom(object.getClass())) {
            // Being assignable to NAMED_COLLECTION is not enough: the object must also implement
            // NamedValue to supply a name, otherwise it does not match.
            if (object instanceof NamedValue) {
                String name = ((NamedValue) object).getName();
                return Objects.equals(name, content);
            }
            return false;
        } else {
            // fallback: attempt direct value extraction
            Method getKeyMethod = ReflectUtils.findMethod(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null method is treated as the accessor being absent, so such objects do not match.
            if (getKeyMethod != null) {
                Object key = ReflectUtils.invokeMethod(getKeyMethod, object);
                // The key is compared through toString, so a non-String key such as a number can
                // match its text form; a null key does not match.
                if (key != null && Objects.equals(key.toString(), content)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Breadth-first walk over the object graph: known payload types and matching
     * class names are collected, other objects are expanded through fields whose
     * type names start with one of the known prefixes.
     */
    public static List<Object> collectCandidates(Object object) {
        List<Object> result = new ArrayList<>(2);
        // visited is a HashSet, so sameness is decided by each object's equals and hashCode; two
        // distinct but equal objects count as one and the second is skipped. The set also stops
        // cycles in the graph from looping forever.
        Set<Object> visited = new HashSet<>();
        Queue<Object> queue = new LinkedList<>();
        // A null root is queued but skipped on the first poll, giving an empty list.
        queue.add(object);

        while (!queue.isEmpty()) {
            Object current = queue.poll();
            if (current == null || visited.contains(current)) {
                continue;
            }
            visited.add(current);

            // evaluate direct matches first
            if (WRAPPER_MARKER != null && WRAPPER_MARKER.isAssignableFrom(current.getClass())) {
                // A collected object is not expanded further, so payloads nested inside it are not
                // reached through it.
                result.add(current);
                continue;
            }
            if (ARRAY_CONTAINER != null && ARRAY_CONTAINER.isAssignableFrom(current.getClass())) {
                result.add(current);
                continue;
            }
            if (NAMED_COLLECTION != null && NAMED_COLLECTION.isAssignableFrom(current.getClass())) {
                result.add(current);
                continue;
            }
            // Name test: the runtime class name must start with one decoded prefix and end with
            // one of eight decoded suffixes; objects passing it are collected without being
            // expanded.
            if (current.getClass().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && (current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || current.getClass().getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                // class name matches a known payload type
                result.add(current);
                continue;
            }
            // Only fields whose declared type name starts with one of seven decoded prefixes are
            // followed. The test uses the declared type, not the runtime type of the value, and an
            // array or collection value is queued as one object, not element by element.
            for (Field field : ReflectUtils.getAllFields(current.getClass())) {
                String typeName = field.getType().getName();
                if (typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    field.setAccessible(true);
                    try {
                        Object value = field.get(current);
                        if (value != null) {
                            // Null field values are dropped here; any null that reaches the queue
                            // is also skipped at poll.
                            queue.add(value);
                        }
                    } catch (IllegalAccessException ignored) { }
                }
            }
        }

        return result;
    }

    /**
     * Reads the placement information from the root through two accessor calls,
     * then dispatches on the resulting type code.
     */
    public static AdResponse resolveFromRoot(int format, Object root) {
        // Each missing link in the chain (root, items, placement, or any of its three accessors)
        // ends in null rather than an exception.
        if (root == null) {
            return null;
        }
        Method getItems = ReflectUtils.findMethod(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getItems == null) {
            return null;
        }
        try {
            // Chain of calls: an accessor on root gives items, an accessor on items gives the
            // placement, and three accessors on the placement give content, key and class name.
            Object items = getItems.invoke(root);
            if (items == null) {
                return null;
            }
            Method getFirst = ReflectUtils.findMethod(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getFirst == null) {
                return null;
            }
            Object placement = getFirst.invoke(items);
            if (placement == null) {
                return null;
            }
            Method getValue = ReflectUtils.findMethod(placement, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getClassFind = ReflectUtils.findMethod(placement, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getClassId = ReflectUtils.findMethod(placement, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getValue == null || getClassFind == null || getClassId == null) {
                return null;
            }
            // These casts throw ClassCastException when an accessor returns another type, and the
            // catch below turns that into null.
            String content = (String) getValue.invoke(placement);
            String key = (String) getClassFind.invoke(placement);
            String className = (String) getClassId.invoke(placement);
            // dispatchByType handles codes 0, 1, 5, 10, 29 and 30; any other code from
            // KeywordClassifier yields null.
            int index = KeywordClassifier.keywordCode(key, className);
            return dispatchByType(index, format, content, root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Routes parsing based on the detected type.
     */
    public static AdResponse dispatchByType(int ordinal, int format, String content, Object root) {
        // Empty content returns null before any graph walk, since findMatching compares candidate
        // keys against it.
        if (root == null || TextUtils.isEmpty(content)) {
            return null;
        }
        // located may be null; the type-specific creators receive it as it is, and only code 0
        // falls back to the root.
        Object located = findMatching(content, root);
        switch (ordinal) {
            case 1:
                return createPrimaryResult(format, located);
            case 5:
                return createSecondaryResult(format, located);
            case 10:
                return createQuinaryResult(format, located);
            case 30:
                return createQuaternaryResult(format, located);
            case 29:
                return createTertiaryResult(format, located);
            case 0:
                // Example: code 0 with no candidate whose key equals content gives located null,
                // so handleDefault works on root itself.
                Object target = located != null ? located : root;
                return handleDefault(format, target);
            default:
                return null;
        }
    }

    /**
     * Type 0: uses the first field of a known payload type, or the response itself.
     */
    public static AdResponse handleDefault(int format, Object response) {
        // The six item classes are passed in order A to F, and the field
        // ReflectUtils.getFieldOfType returns is used as the payload.
        Object candidate = ReflectUtils.getFieldOfType(response,
                ITEM_CLASS_A,
                ITEM_CLASS_B,
                ITEM_CLASS_C,
                ITEM_CLASS_D,
                ITEM_CLASS_E,
                ITEM_CLASS_F);
        // When no field of those types is found, the response object itself goes to
        // NativeAdFactory.
        if (candidate == null) {
            return NativeAdFactory.create(format, response);
        }
        return NativeAdFactory.create(format, candidate);
    }

    /**
     * Payload fields for response type 1.
     */
    public static AdResponse createPrimaryResult(int format, Object response) {
        // format picks which named field to read; format 5 and any value outside 1 to 4, 6 and 7
        // leave target null, which is still passed to ResponseParser.parse.
        Object target;
        switch (format) {
            case 1:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
            // Formats 3 and 7 share a field name, with a second name tried when the first read
            // yields null.
            case 7:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (target == null) {
                    target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case 4:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 6:
                // Format 6 also tries a second field name when the first read yields null.
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (target == null) {
                    target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            default:
                target = null;
                break;
        }
        return ResponseParser.parse(format, target);
    }

    /**
     * Payload fields for response type 5.
     */
    public static AdResponse createSecondaryResult(int format, Object response) {
        // Each format reads a single field here, with no fallback name, unlike types 1, 10 and 30.
        Object target;
        switch (format) {
            case 1:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 6:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                target = null;
                break;
        }
        // A null target, from an unknown format or a missing field, is still handed to
        // JsonResponseFactory.
        return JsonResponseFactory.parse(format, target);
    }

    /**
     * Payload fields for response type 29.
     */
    public static AdResponse createTertiaryResult(int format, Object response) {
        // Same shape as type 5, one field per format, with JsonInspector building the result.
        Object target;
        switch (format) {
            case 1:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 6:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                target = null;
                break;
        }
        return JsonInspector.inspect(format, target);
    }

    /**
     * Payload fields for response type 30.
     */
    public static AdResponse createQuaternaryResult(int format, Object response) {
        Object target;
        switch (format) {
            case 1:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                // Format 2 is the only case in this method with a fallback field name.
                Object found = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (found == null) {
                    found = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                target = found;
                break;
            case 3:
            // Formats 3 and 7 read the same field.
            case 7:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 6:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                target = null;
                break;
        }
        // ResultParser receives target even when it is null, as for an unknown format.
        return ResultParser.parseResult(format, target);
    }

    /**
     * Payload fields for response type 10.
     */
    public static AdResponse createQuinaryResult(int format, Object response) {
        Object target;
        switch (format) {
            // Formats 1 and 2 each try a second field name when the first read yields null; the
            // other formats read one field.
            case 1:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (target == null) {
                    target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case 2:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (target == null) {
                    target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case 3:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 6:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                target = ReflectUtils.getFieldByName(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                target = null;
                break;
        }
        // A null target, from an unknown format or a missing field, is still handed to
        // ResponseFactory.create.
        return ResponseFactory.create(format, target);
    }
}
