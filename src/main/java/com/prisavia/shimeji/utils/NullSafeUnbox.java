package com.prisavia.shimeji.utils;

/**
 * Unboxing that treats null as false or 0, for LiveData values and map entries.
 */
public final class NullSafeUnbox {

    private NullSafeUnbox() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean toBooleanOrFalse(Boolean value) {
        return value != null && value;
    }

    public static boolean unbox(Boolean value) {
        return value != null && value;
    }

    public static int toIntOrZero(Integer value) {
        return value == null ? 0 : value;
    }
}
