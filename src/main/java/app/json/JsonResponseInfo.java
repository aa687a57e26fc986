/*
 * Wraps a matched JSONObject and the source object it came from, and reads ad fields from the JSON
 * with org.json opt calls. Every getter that reads the JSON returns null when json is null.
 * Otherwise a missing string key gives an empty string, because optString defaults to "". Several
 * getters fall back to other keys or to a nested object, and a type code of 2 decides whether a
 * title or a video URL is read.
 */
package app.json;

import android.text.TextUtils;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;

import decoding.StringDecoder;

public final class JsonResponseInfo implements AdResponse {
    public final JSONObject json;
    public final Object payload;

    public JsonResponseInfo(Object payload, JSONObject json) {
        this.payload = payload;
        this.json = json;
    }

    @Override
    public String getTitle() {
        if (this.json == null) {
            return null;
        }
        // The title is read only when the top-level type code is 2; optInt returns 0 for a missing
        // or non-numeric key, so an absent code means no title at this level.
        String value = this.json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 2 ? this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        JSONObject nested;
        // When the top level gave nothing, the nested object is tried, gated the same way on its
        // own type code being 2.
        if (TextUtils.isEmpty(value) && (nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null && nested.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 2) {
            value = nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String getDescription() {
        if (this.json == null) {
            return null;
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getImageUrl() {
        if (this.json == null) {
            return null;
        }
        // The image URL comes only from a nested object: a missing nested object gives null, while
        // a missing key inside it gives an empty string.
        JSONObject nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nested == null) {
            return null;
        }
        return nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getIconUrl() {
        if (this.json == null) {
            return null;
        }
        String value = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to a second key when the first is absent or empty; the fallback may itself be
        // empty.
        return TextUtils.isEmpty(value) ? this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : value;
    }

    @Override
    public String getClickUrl() {
        if (this.json == null) {
            return null;
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getVideoUrl() {
        // Type code 2 is the case in which getTitle reads a title, and here it suppresses the
        // video URL, even when a video key is present.
        if (this.json == null || this.json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 2) {
            return null;
        }
        String value = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject nested;
        // The nested fallback needs all three: the key exists, it holds an object, and that
        // object's type code is not 2.
        if (TextUtils.isEmpty(value) && this.json.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && (nested = this.json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null && nested.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 2) {
            return nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdCreativeInfo getCreativeInfo() {
        // No creative info is built from the JSON, so callers get null.
        return null;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public String getId() {
        if (this.json == null) {
            return null;
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getValidUrl() {
        String imageUrl = getImageUrl();
        // The image URL is returned only when it starts with the required prefix; empty or
        // non-matching values become null, not an empty string.
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return null;
        }
        return imageUrl;
    }

    @Override
    public String getPackageName() {
        if (this.json == null) {
            return null;
        }
        return this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getDisplayUrl() {
        if (this.json == null) {
            return null;
        }
        // Four keys are tried in order and the first non-empty value wins; if all are empty, the
        // last lookup's empty string is returned.
        String value = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(value)) {
            value = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (TextUtils.isEmpty(value)) {
            value = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TextUtils.isEmpty(value) ? this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : value;
    }
}
