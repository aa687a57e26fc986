/*
 * Turns a raw response object into a JsonAccountInfo. extractJson from the base class picks the
 * JSON with a Matcher that accepts a JSONObject holding one particular key, or a class whose name
 * starts with one particular prefix. The raw object is kept alongside whatever JSON comes back,
 * and JsonAccountInfo handles a null json.
 */
package app.user;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;
import decoding.StringDecoder;

public class JsonAccountFactory extends AdResponseBase
{
    public static AdResponse create(int ability, Object raw)
    {
        JSONObject json = extractJson(raw, false, new Matcher() {
            @Override
            public boolean acceptsJson(JSONObject jsonObject) {
                return jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public boolean acceptsClass(Class<?> aClass) {
                return aClass.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return new JsonAccountInfo(raw, json);
    }
}
