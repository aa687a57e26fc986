package cipher;

import java.nio.charset.StandardCharsets;

// Returns the payload bytes as a UTF-8 string. No key is applied: it decodes nothing.
public final class StringDecryptor {

    public String decrypt(byte[] payload, byte[] key) {
        return new String(payload, StandardCharsets.UTF_8);
    }
}
