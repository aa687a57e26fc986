package cipher;

import java.nio.charset.StandardCharsets;

// Returns the data bytes as a UTF-8 string. No key is applied: it decodes nothing.
public final class StringCipher {

    public String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
