package adapter.windmill;

import crypto.Decryptor;

public final class TextDecoder {
    public static final Decryptor decoder = new Decryptor();

    public static String decode(byte[] k, byte[] v) {
        return decoder.decrypt(k, v);
    }
}
