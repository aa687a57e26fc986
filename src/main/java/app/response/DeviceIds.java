/*
 * Wraps a parsed JSON object and its raw source and answers each AdResponse lookup by walking keys
 * decoded through StringDecoder. Every getter returns null when json is null; optJSONObject yields
 * null for a missing or non-object key and optString yields an empty string, so most getters test
 * with TextUtils.isEmpty and fall through to further keys before returning null.
 */
package app.response;

import android.text.TextUtils;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;
import decoding.StringDecoder;

public final class DeviceIds implements AdResponse {
    /**
     * Kept only to be handed back by getRaw; no lookup reads it.
     */
    public final Object raw;
    public final JSONObject json;

    public DeviceIds(Object raw, JSONObject json) {
        this.raw = raw;
        this.json = json;
    }

    /**
     * Reads one string two levels down, a child object and then a field in it; a missing child or
     * an empty field gives null.
     */
    @Override
    public String getFirstId() {
        if (json == null) {
            return null;
        }
        // A missing child skips straight to the null return.
        JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Follows the same child-then-field walk as getFirstId.
     */
    @Override
    public String getSecondId() {
        if (json == null) {
            return null;
        }
        JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String getTrimmedId() {
        if (json == null) {
            return null;
        }
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString returns an empty string, never null, for an absent key, so startsWith always
        // has a receiver; values beginning with the decoded prefix give null.
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return null;
        }
        return value;
    }

    @Override
    public String getRawId() {
        if (json == null) {
            return null;
        }
        // Unlike most getters this returns an empty string, not null, when the key is absent.
        return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAnyId() {
        if (json == null) {
            return null;
        }
        JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Second lookup on the same child, reached only when the first field is empty; the same
        // null check guards it again.
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Last resort: a separate top-level object, checked even when child was null.
        JSONObject other = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (other != null) {
            String value = other.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String getFallbackId() {
        if (json == null) {
            return null;
        }
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // The second key is returned unchecked, so an absent key yields an empty string rather
        // than null.
        return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdCreativeInfo getIdPair() {
        if (json == null) {
            return null;
        }
        String first = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String second = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A pair is built when either value is present, so for example a missing first key and a
        // second value of x gives a pair with an empty first string and x.
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return null;
        }
        return new AdCreativeInfo(first, second);
    }

    @Override
    public Object getRaw() {
        return raw;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public String getNestedId() {
        if (json == null) {
            return null;
        }
        // Four nested objects must all exist and the innermost field must be non-empty; any gap
        // falls back to the top-level key below.
        JSONObject level1 = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (level1 != null) {
            JSONObject level2 = level1.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (level2 != null) {
                JSONObject level3 = level2.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (level3 != null) {
                    JSONObject level4 = level3.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (level4 != null) {
                        String value = level4.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(value)) {
                            return value;
                        }
                    }
                }
            }
        }
        // Top-level fallback, used when any nested level is missing or its field is empty.
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }

    @Override
    public String getPrefixedId() {
        if (json == null) {
            return null;
        }
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // The second key only counts when it starts with the decoded prefix; otherwise the result
        // is null.
        String prefixed = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (prefixed.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return prefixed;
        }
        return null;
    }

    @Override
    public String getLeadId() {
        if (json == null) {
            return null;
        }
        JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Fallback field on the same child, read only when the first is empty.
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String getDeepId() {
        if (json == null) {
            return null;
        }
        // The child's own field is tried first.
        JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (child != null) {
            String value = child.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        if (child != null) {
            // Next tries an object nested inside the child, then a separate top-level object, then
            // a plain top-level string, returning the first non-empty value.
            JSONObject inner = child.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (inner != null) {
                String value = inner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        JSONObject other = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (other != null) {
            String value = other.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }
}
