/*
 * Declares an object cache whose lookups take a size and a class, with a 65536-byte size constant.
 */
package app.pool;

public interface ObjectCache {

    int MAX_SIZE_BYTES = 65536;

    <T> void put(T object);

    @Deprecated
    <T> void putLegacy(T object, Class<T> type);

    <T> T get(int size, Class<T> type);

    <T> T getOptional(int size, Class<T> type);

    void clear();

    void trimToSize(int size);
}
