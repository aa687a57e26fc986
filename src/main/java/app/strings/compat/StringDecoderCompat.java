/*
 * Forwards decode calls with their two byte arrays to the decrypt method of one shared
 * StringCipher.
 */
package app.strings.compat;

public final class StringDecoderCompat {
    public static final cipher.StringCipher decoder = new cipher.StringCipher();

    public static String decode(byte[] key, byte[] key2) {
        return decoder.decrypt(key, key2);
    }
}
