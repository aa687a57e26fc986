/*
 * Hands a raw value to extractJson with a matcher that rejects every JSON object and accepts
 * classes whose name contains a decoded marker; inspect returns null whatever extraction finds.
 */
package app.json2;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;
import decoding.StringDecoder;

public class JsonInspector extends AdResponseBase {
    public static AdResponse inspect(int kind, Object raw) {
        extractJson(raw, true, new Matcher() {
            @Override
            public boolean acceptsJson(JSONObject j) {
                // The decoded text and the built message are never used
                StringDecoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(j);
                return false;
            }

            @Override
            public boolean acceptsClass(Class<?> c) {
                // The marker is decoded again on each call, so nothing is cached between class
                // checks.
                return c.getName().contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return null;
    }
}
