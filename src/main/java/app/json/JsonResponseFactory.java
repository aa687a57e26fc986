/*
 * Builds a JsonResponseInfo from any source object by handing the source to the inherited findJson
 * together with a validator for the JSONObject it should accept. A null from findJson makes the
 * result null.
 */
package app.json;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;

import decoding.StringDecoder;

public final class JsonResponseFactory extends AdResponseBase {
    public static AdResponse parse(int i, Object source) {
        JSONObject json = findJson(source, false, new Validator() {
            @Override
            public boolean isValid(JSONObject candidate) {
                // A candidate passes only when it is non-null and has both required keys; has()
                // checks presence, so a key mapped to JSON null still counts.
                return candidate != null && candidate.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && candidate.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public boolean isValidClass(Class<?> cls) {
                return cls.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (json == null) {
            return null;
        }
        return new JsonResponseInfo(source, json);
    }
}
