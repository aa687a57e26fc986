/*
 * Reads a bidding price from an ad's extra map and returns it as a non-negative double, or 0 when
 * the map, the entry or its number is missing.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import java.util.Map;

import decoding.StringDecoder;

class IQiyiAdUtil {

    public IQiyiAdUtil() {}

    public static double parsePrice(Map<String, String> extra) {
        if (extra == null) {
            return 0;
        }
        final String ecpmStr = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ecpmStr == null) {
            return 0;
        }
        try {
            // Unparsable text also gives 0, and negative values are clamped, so "-3.5" gives 0
            // while "12.5" gives 12.5.
            return Math.max(Double.parseDouble(ecpmStr), 0);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
