/*
 * Decodes a string from a key byte array and a value byte array by handing both to one
 * StringCipher instance shared by every call.
 */
package adapter.windmill;

import cipher.StringCipher;

public final class TextDecoder {
    public static final StringCipher decoder = new StringCipher();

    public static String decode(byte[] k, byte[] v) {
        return decoder.decrypt(k, v);
    }
}
