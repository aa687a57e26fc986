/*
 * Builds a mutable one-entry HashMap, unlike Collections.singletonMap, which returns an immutable
 * map.
 */
package com.prisavia.shimeji.utils;

import java.util.HashMap;
import java.util.Map;

public class AdConfig
{
    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        Map<K, V> map = new HashMap<>(1);
        map.put(key, value);
        return map;
    }
}
