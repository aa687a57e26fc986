package crypto;

import encoding.ByteEncoder;

/**
 * 编码
 *
 */
public final class Codec {

    /**
     * One shared encoder; encode passes the padding through unchanged.
     */
    public static final ByteEncoder cipher = new ByteEncoder();

    /**
     * 编码原始数据
     *
     * @param data    原始数据
     * @return 编码字符串
     */
    public static String encode(byte[] data, byte[] padding) {
        return cipher.encode(data, padding);
    }
}
