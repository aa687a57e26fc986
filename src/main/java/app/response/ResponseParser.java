/*
 * Extracts JSON from a raw value, accepting objects that contain a decoded key and classes whose
 * name starts with a decoded prefix, and wraps the match with its raw source in DeviceIds.
 */
package app.response;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;
import decoding.StringDecoder;

public final class ResponseParser extends AdResponseBase {
    public static AdResponse parse(int kind, Object raw) {
        JSONObject parsed = extractJson(raw, true, new Matcher() {
            @Override
            public boolean acceptsJson(JSONObject j) {
                return j != null && j.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public boolean acceptsClass(Class<?> c) {
                return c.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // No match gives null, not a DeviceIds with empty content.
        if (parsed == null) return null;
        return new DeviceIds(raw, parsed);
    }
}
