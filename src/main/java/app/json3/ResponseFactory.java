/*
 * Searches an arbitrary source object for a JSON ad body and wraps it as an AdResponse. The
 * inherited findJson gets a filter that accepts a JSON object holding either of two keys and
 * classes whose name starts with a given prefix.
 */
package app.json3;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;
import decoding.StringDecoder;

public final class ResponseFactory extends AdResponseBase {

    public static AdResponse create(int type, Object source) {


        JSONObject body = findJson(source, true,  new Filter() {
            @Override
            public boolean acceptJson(JSONObject body) {
                return body != null && (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || body.has(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            @Override
            public boolean acceptClass(Class<?> cls) {
                return cls.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // No matching JSON anywhere in the source means there is no response to build.
        if (body == null) {
            return null;
        }

        return new ResponseWrapper(source, body);
    }
}
