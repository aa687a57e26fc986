/*
 * Reads a bid price from an ad's extra map and falls back to 0.0 when the map or entry is missing,
 * unparsable or negative.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import java.util.Map;

import decoding.StringDecoder;

class IQiyiAdUtil {

    public IQiyiAdUtil() {
    }

    public static double parsePrice(Map<String, String> adExtra) {
        if (adExtra == null) {
            return 0.0;
        } else {
            String price = adExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (price == null) {
                return 0.0;
            }
            try {
                // Math.max clamps negatives to zero, so "-3.5" gives 0.0 while "12.0" stays 12.0.
                return Math.max(Double.parseDouble(price), 0.0);
            } catch (NumberFormatException ignored) {
                return 0.0;
            }
        }
    }
}
