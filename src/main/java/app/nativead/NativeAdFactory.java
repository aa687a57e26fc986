/*
 * Turns an arbitrary ad object into a NativeAdData by passing it to the inherited parse method
 * with an AdItem whose callbacks decide what counts as a match. A JSON candidate matches when it
 * holds both of two decoded keys, and a class matches when its name starts with either of two
 * decoded prefixes. When parse returns null, create returns null and no ad is produced.
 */
package app.nativead;

import org.json.JSONObject;

import ads.AdResponse;
import ads.AdResponseBase;
import decoding.StringDecoder;

public final class NativeAdFactory extends AdResponseBase {

    public static AdResponse create(int origin, Object original) {
        JSONObject json = parse(original, true, new AdItem() {
            @Override
            public boolean matchesJson(JSONObject candidate) {
                // A candidate must be non-null and hold both keys; a candidate with only one of
                // them is rejected.
                return candidate != null && candidate.has(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))
                        && candidate.has(StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            @Override
            public boolean matchesClass(Class<?> type) {
                String name = type.getName();
                // Matching is by fully qualified name prefix, so any class whose name begins with
                // either prefix is accepted.
                return name.startsWith(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))
                        || name.startsWith(StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
        });

        if (json == null) {
            return null;
        }

        // The caller's original object is kept as source, so getSource hands back the object that
        // was parsed.
        return new NativeAdData(original, json);
    }


}
