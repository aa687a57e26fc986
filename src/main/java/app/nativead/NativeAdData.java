/*
 * Wraps a JSON object describing a native ad, together with the object it came from, and answers
 * the AdResponse accessors by looking up decoded keys in that JSON. Each lookup accessor first
 * returns null when the JSON is null. It then reads a root field or a field of a nested object,
 * and several accessors fall back through a fixed order of lookups and return the first non-empty
 * string. Both fields are final and set once in the constructor, so the accessors share no
 * changing state and can be called in any order. Because optString gives an empty string for an
 * absent key, some accessors can return "" rather than null.
 */
package app.nativead;

import android.text.TextUtils;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;
import decoding.StringDecoder;

public final class NativeAdData implements AdResponse {

    /**
     * The object the JSON was taken from, handed back unchanged by getSource.
     */
    public final Object source;
    /**
     * Parsed ad payload; when it is null, every lookup accessor returns null.
     */
    public final JSONObject json;

    public NativeAdData(Object source, JSONObject json) {
        this.source = source;
        this.json = json;
    }

    /**
     * Tries a string inside one nested object first; if that is absent or empty, it falls to a
     * second nested object under the type check below, and returns null when neither gives a
     * non-empty string.
     */
    @Override
    public String getNestedOrTypedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested != null) {
            String value = nested.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Fallback object is only used when its type field equals 2
        JSONObject fallback = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        // optInt returns 0 for a missing or non-numeric field, so such an object is skipped.
        if (fallback != null && fallback.optInt(StringDecoder.decode(new byte[]{}
                , new byte[]{})) == 2) {
            String value = fallback.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Same nested lookup as above, but the fallback is a root field read with optString, so a
     * missing root key yields "" instead of null.
     */
    @Override
    public String getNestedOrRootValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested != null) {
            String value = nested.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    /**
     * Null when the JSON or the nested object is missing; otherwise the nested string is filtered
     * by the prefix test below.
     */
    @Override
    public String getUnprefixedNestedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested == null) {
            return null;
        }
        String value = nested.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        String prefix = StringDecoder.decode(new byte[]{}
                , new byte[]{});
        // A value that begins with the prefix is turned into null; getPrefixedNestedValue applies
        // the inverse test and keeps only such values.
        if (value.startsWith(prefix)) {
            return null;
        }
        return value;
    }

    /**
     * Checks two root keys in order and returns the first non-empty one, else null; for example,
     * if the first gives "" and the second "x", the result is "x".
     */
    @Override
    public String getFirstRootValue() {
        if (this.json == null) {
            return null;
        }
        String value = this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String fallbackValue = this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (!TextUtils.isEmpty(fallbackValue)) {
            return fallbackValue;
        }
        return null;
    }

    /**
     * A missing nested object yields null, while a missing field inside it yields "" from
     * optString.
     */
    @Override
    public String getNestedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested == null) {
            return null;
        }
        return nested.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    /**
     * A single root lookup, where a missing key yields "" rather than null.
     */
    @Override
    public String getRootValue() {
        if (this.json == null) {
            return null;
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    /**
     * Signals only that a nested object is present: it returns an AdCreativeInfo built from two
     * empty strings when the object exists and null otherwise, copying none of the object's
     * content.
     */
    @Override
    public AdCreativeInfo getCreativeInfo() {
        if (this.json == null) {
            return null;
        }
        if (this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{})) != null) {
            return new AdCreativeInfo("", "");
        }
        return null;
    }

    @Override
    public Object getSource() {
        return this.source;
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }


    /**
     * Same shape as getNestedValue: null without the nested object, and "" without the field.
     */
    @Override
    public String getSecondNestedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested == null) {
            return null;
        }
        return nested.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }


    /**
     * Keeps the nested string only when it starts with the decoded prefix and returns null
     * otherwise, the inverse of getUnprefixedNestedValue.
     */
    @Override
    public String getPrefixedNestedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested == null) {
            return null;
        }
        String value = nested.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        String prefix = StringDecoder.decode(new byte[]{}
                , new byte[]{});
        if (value.startsWith(prefix)) {
            return value;
        }
        return null;
    }


    /**
     * Reads two nested objects in order and the first non-empty string wins; unlike
     * getNestedOrTypedValue, the second object has no type condition.
     */
    @Override
    public String getFirstNestedValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested != null) {
            String value = nested.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }


        JSONObject fallback = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (fallback != null) {
            String value = fallback.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }


    /**
     * Tries five sources in a fixed order, two nested strings and then three root strings, and
     * returns the first that TextUtils.isEmpty finds neither null nor empty, or null if all five
     * are empty. Reordering these lookups changes which value wins when several are set.
     */
    @Override
    public String getFirstAvailableValue() {
        if (this.json == null) {
            return null;
        }
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested != null) {
            String value = nested.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }


        // Reuses the local for the second nested object, since the first one's string has already
        // been checked.
        nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (nested != null) {
            String value = nested.optString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }


        String value = this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }


        value = this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        value = this.json.optString(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        return null;

    }


}
