/*
 * Adapts int arrays for a pool: it reports their length, allocates new ones and gives four bytes
 * per element, matching Java's 32-bit int.
 */
package app.pool;

public final class IntegerArrayPool implements ArrayAdapter<int[]> {

    public static final String TAG = "IntegerArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeBytes() {
        return 4;
    }
}
