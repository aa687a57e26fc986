/*
 * Hashes a string with a named MessageDigest algorithm after encoding it in the given charset, and
 * returns lower-case hex, two characters per byte.
 */
package hashutils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of strings, as lower-case hex.
 */
public class Digest {

    public static String hash(String algorithm, String text, Charset charset) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xF drops the byte's sign extension, so byte 0xAB gives 'a' then
                // 'b'.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
