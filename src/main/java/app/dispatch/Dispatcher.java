/*
 * Turns an object from one of several input sources into an AdResponse by choosing a route from a
 * numeric code, reading a field from the object by reflection, and passing that field to a parser
 * chosen by the route. Two classes are resolved once when the class loads, from encoded names, and
 * every call shares them: one marks inputs that must be unwrapped, and the other is the type of
 * the value taken out of them. Each route method picks one or more candidate field names by source
 * number and tries them in order until one gives a non-null value. It then passes the source
 * number and that value, which may be null, to its parser. Null input, a wrapper mismatch or an
 * unlisted route code gives null.
 */
package app.dispatch;

import ads.AdResponse;
import decoding.StringDecoder;
import app.json.JsonResponseFactory;
import app.json2.JsonInspector;
import app.json3.ResponseFactory;
import app.nativead.NativeAdFactory;
import app.response.ResponseParser;
import app.response2.ResultParser;
import app.util.ReflectUtils;

public final class Dispatcher {

    /**
     * Any input not from source 2 must be an instance of this class. It stays null if the decoded
     * class name cannot be loaded, and then every such dispatch returns null.
     */
    public static Class<?> wrapperClass;
    /**
     * Type of the value pulled out of a wrapper object. It stays null if its class cannot be
     * loaded, and then ReflectUtils.getFieldOfType decides what a null type yields.
     */
    public static Class<?> targetClass;

    static {
        // Each lookup has its own try block, so failing to load the first class does not stop the
        // second from loading.
        try {
            wrapperClass = Class.forName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
        } catch (ClassNotFoundException ignored) {
        }
        // A failed load is swallowed here as well, leaving targetClass null instead of aborting
        // class initialization.
        try {
            targetClass = Class.forName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * routeCode picks the parser family and inputSource picks which field names are tried inside
     * it. Example: routeCode 29 with inputSource 4 reaches routeThroughSecondary, which reads one
     * field and hands it to JsonInspector. Route codes 0 and 11 lead to the same method.
     */
    public static AdResponse dispatch(int routeCode, int inputSource, Object rawObject) {
        // Null input returns before any reflection is done.
        if (rawObject == null) {
            return null;
        }

        // Source 2 passes the target object directly; any other source must be unwrapped first.
        Object source;
        if (inputSource == 2) {
            source = rawObject;
        } else {
            // The isInstance check ensures the reflective lookup runs only on objects of the
            // expected wrapper type.
            if (wrapperClass == null || !wrapperClass.isInstance(rawObject)) {
                return null;
            }
            // The unwrapped value may be null, and it is passed to the route method unchanged.
            source = ReflectUtils.getFieldOfType(rawObject, targetClass);
        }

        // Codes not listed fall to the default branch and return null without reading source.
        switch (routeCode) {
            case 0:
                return routeThroughSenary(inputSource, source);
            case 1:
                return routeThroughQuinary(inputSource, source);
            case 5:
                return routeThroughPrimary(inputSource, source);
            case 10:
                return routeThroughQuaternary(inputSource, source);
            case 11:
                return routeThroughSenary(inputSource, source);
            case 29:
                return routeThroughSecondary(inputSource, source);
            case 30:
                return routeThroughTertiary(inputSource, source);
            default:
                return null;
        }
    }

    /**
     * Source 2 tries three names in order, sources 3 and 7 share a pair, and sources 1 and 4 read
     * one name each. Any other source, such as 5, leaves fieldValue null, and JsonResponseFactory
     * still receives it together with the source.
     */
    public static AdResponse routeThroughPrimary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 2:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // Later lookups run only while earlier names produced nothing, so the first
                // non-null field wins.
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 3:
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        // Reached for every source, with a null field whenever no name matched or the source has
        // no case.
        return JsonResponseFactory.parse(source, fieldValue);
    }

    /**
     * Source 2 has no case here, so a direct object sent to route 29 always reaches JsonInspector
     * with a null field. Sources 3 and 7 share a two-name fallback, and sources 1, 4 and 5 read
     * one name each.
     */
    public static AdResponse routeThroughSecondary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 3:
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // The second name is read only when the first gave null.
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 5:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        return JsonInspector.inspect(source, fieldValue);
    }

    /**
     * Handles sources 1, 2, 3, 4, 6 and 7. Source 2 tries three names, sources 1 and 4 try two
     * each, and the rest try one. Source 5 reaches ResponseParser with a null field.
     */
    public static AdResponse routeThroughQuinary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 2:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                // The third lookup runs only if both earlier names returned null.
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 3:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 6:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        return ResponseParser.parse(source, fieldValue);
    }

    /**
     * Handles sources 1, 2, 3, 4, 6 and 7. Only sources 3 and 7 have a fallback, and the others
     * each read a single name. Source 5 reaches ResponseFactory with a null field.
     */
    public static AdResponse routeThroughQuaternary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 2:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 3:
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 6:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        return ResponseFactory.create(source, fieldValue);
    }

    /**
     * Source 2 tries two names, sources 3 and 7 share a single name, and sources 1, 4 and 6 read
     * one each. Source 5 reaches ResultParser with a null field.
     */
    public static AdResponse routeThroughTertiary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 2:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // Fallback for source 2, used only when the first name returned null.
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 3:
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 6:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        return ResultParser.parseResult(source, fieldValue);
    }

    /**
     * Reached by route codes 0 and 11 and by routeDefault. Source 1 tries two names, and sources
     * 2, 3, 4, 6 and 7 read one each. Source 5 reaches NativeAdFactory with a null field.
     */
    public static AdResponse routeThroughSenary(int source, Object object) {
        Object fieldValue = null;
        switch (source) {
            case 1:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // Source 1 is the only source in this route with a fallback name.
                if (fieldValue == null) {
                    fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            case 2:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 3:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 4:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 6:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case 7:
                fieldValue = ReflectUtils.getFieldByName(object, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
        }
        return NativeAdFactory.create(source, fieldValue);
    }

    /**
     * Forwards its first argument to routeThroughSenary as the source number. The field chosen
     * therefore depends on that value, and parsing always goes through NativeAdFactory.
     */
    public static AdResponse routeDefault(int routeCode, Object object) {
        return routeThroughSenary(routeCode, object);
    }
}
