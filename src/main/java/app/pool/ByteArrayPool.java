/*
 * Adapts byte arrays for a pool: it reports their length, allocates new ones and counts each
 * element as one byte, so size in bytes equals length.
 */
package app.pool;

public final class ByteArrayPool implements ArrayAdapter<byte[]> {


    public static final String TAG = "ByteArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSizeBytes() {
        return 1;
    }
}
