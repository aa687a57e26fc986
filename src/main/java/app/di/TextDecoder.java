/*
 * Static helper forwarding a payload and key to one shared StringDecryptor and returning its
 * result.
 */
package app.di;

public final class TextDecoder {
	public static final cipher.StringDecryptor DECODER = new cipher.StringDecryptor();

	public static String decode(byte[] payload, byte[] key) {
		return DECODER.decrypt(payload, key);
	}
}
