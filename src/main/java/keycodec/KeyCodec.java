package keycodec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes cache key names the same way every time (URL-safe Base64 of the UTF-8 text), so stored
 * keys are not plain words.
 */
public final class KeyCodec {

    private KeyCodec() {
    }

    public static String encode(String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
