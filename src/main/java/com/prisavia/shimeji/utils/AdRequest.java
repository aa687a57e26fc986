/*
 * Unboxes nullable wrapper values, mapping null to zero or false so callers never hit an unboxing
 * NullPointerException.
 */
package com.prisavia.shimeji.utils;

public class AdRequest
{
    public static float toFloatOrZero(Float f) {
        return f == null ? 0.0f : f;
    }

    public static int toIntOrZero(Integer i) {
        return i == null ? 0 : i;
    }

    public static boolean toBooleanOrFalse(Boolean bl) {
        return bl != null && bl;
    }

    public static long toLongOrZero(Long l) {
        return l == null ? 0 : l;
    }
}
