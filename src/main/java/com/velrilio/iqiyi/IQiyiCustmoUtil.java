/*
 * Static helpers that read adapter parameters from maps. Three of them read from the local map,
 * and two of those parse a JSON string stored there. parsePrice reads the SDK's extra map.
 * Failures inside the try blocks return null, false or 0 instead of throwing.
 */
package com.velrilio.iqiyi;

import java.util.Map;

import org.json.JSONObject;

import decoding.StringDecoder;

public class IQiyiCustmoUtil {

    public static String getOrientation(Map<String, Object> localMap) {
        String serverExtra = (String) localMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject(serverExtra);
            // optString returns "" for a missing key, so null comes back only when the stored
            // string fails to parse.
            return jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {

        }
        return null;
    }

    public static String getSlotId(Map<String, Object> localMap) {
        try {
            // A null or empty map gives null, and a non-string value throws ClassCastException,
            // which is caught and also gives null.
            return  localMap == null || localMap.isEmpty()? null : (String) localMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {

        }
        return null;
    }

    public static boolean isCustomNative(Map<String, Object> localMap) {
        String serverExtra = (String) localMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject(serverExtra);
            // A missing key falls back to false through optBoolean's default.
            return jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } catch (Exception e) {
        }
        return false;
    }


    public static double parsePrice(Map<String, String> extra) {
        if (extra == null) {
            return 0;
        }
        String price = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (price == null) {
            return 0;
        }

        double result = 0;
        try {
            // Negative prices are clamped: "-3" gives 0.0 and "8.2" gives 8.2; an unparsable
            // string leaves result at 0.
            result = Math.max(Double.parseDouble(price), 0);
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

}
