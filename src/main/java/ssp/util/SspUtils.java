/*
 * Static helpers for building and parsing URL query strings, converting JSON and loosely typed
 * values, formatting times and counts, hashing, a reversible XOR-plus-Base64 encoding, and
 * collecting click data for a view. toQueryString delegates to buildQuery, which uses urlEncode,
 * while parseQuery uses urlDecode; encrypt and decrypt share xorBytes, and generateUniqueId hashes
 * through md52. The only shared state is the counter behind generateId.
 */
package ssp.util;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import com.norvabex.sspsdk.ad.click.ClickInfo;
import info.AppInfo;
import common.AppUtils;

/**
 * 工具类
 */
public class SspUtils {
    /**
     * Shared across threads; each generateId call advances it atomically, so concurrent callers
     * get distinct counts.
     */
    public static AtomicInteger counter = new AtomicInteger(0);

    /**
     * 获取新的ID
     */
    public static int generateId() {
        // Keeps the count below 0x7FFFF and shifts it left 12 bits, so the low 12 bits are always
        // zero: the first call gives 1 << 12 = 4096, the second 8192, and when the count reaches
        // 0x7FFFF the result returns to 0.
        return (counter.addAndGet(1) % 0x7FFFF) << 12;
    }

    /**
     * 用指定分隔符拼接集合
     *
     * @param data 数据
     * @return 结果
     */
    public static String joinList(List<String> data, String separator) {
        // An empty list gives an empty string; the separator goes only between items, so ["a",
        // "b"] with "," gives "a,b".
        if (data.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            sb.append(data.get(i));
            if (i != size - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * 集合转JSON Array
     */
    public static JSONArray toJsonArray(List<String> list) {
        try {
            // An empty list yields null rather than an empty array, so callers must handle null.
            if (list.isEmpty()) return null;

            JSONArray jsonArray = new JSONArray();
            for (String s : list) {
                jsonArray.put(s);
            }
            return jsonArray;
        } catch (Exception e) {
            SspDebug.log("ssp_sdk", "generateJsonArray(): ", e);
        }

        return null;
    }

    /**
     * 对参数进行 URL 编码
     */
    public static String urlEncode(String params) {
        // Null or empty input, as AppUtils.isEmpty judges it, and any encoding failure both give
        // an empty string.
        if (AppUtils.isEmpty(params)) return "";

        try {
            return URLEncoder.encode(params, "UTF-8");
        } catch (Exception e) {
            SspDebug.log("ssp_sdk", "URLEncode: ", e);
        }

        return "";
    }

    /**
     * 对参数进行 URL 反编码
     */
    public static String urlDecode(String params) {
        // Same contract as urlEncode: empty input or a decoding failure, such as a malformed
        // percent sequence, gives an empty string.
        if (AppUtils.isEmpty(params)) return "";

        try {
            return URLDecoder.decode(params, "UTF-8");
        } catch (Exception e) {
            SspDebug.log("ssp_sdk", "URLEncode: ", e);
        }

        return "";
    }

    /**
     * 解析 Query 参数成 Map
     *
     * @param queryString 参数
     * @param needDecode  是否反编码
     */
    public static Map<String, String> parseQuery(String queryString, boolean needDecode) {
        Map<String, String> query = new HashMap<>();

        // Each piece is split at its first '=' only, so "a=1&b=x=y&c" gives a=1 and b=x=y; a piece
        // with no '=' such as c is dropped, "k=" keeps an empty value, and a repeated key keeps
        // its last value.
        String[] params = queryString.split("&");

        for (String param : params) {
            String[] pair = param.split("=", 2);
            if (pair.length == 2)
                query.put(pair[0], needDecode ? urlDecode(pair[1]) : pair[1]);
        }

        return query;
    }

    /**
     * 对象转Query参数
     */
    @NonNull
    public static <T> String toQueryString(@NonNull Map<String, T> params, boolean needEncode) {
        return buildQuery(params, "&", "=", needEncode);
    }

    /**
     * 拼接Query
     *
     * @param inputStr   要拼接的字符穿
     * @param inputQuery 要拼接的Query
     * @return 新的Query字符串
     */
    public static String appendQuery(String inputStr, @NonNull String inputQuery) {
        // A null base returns the query alone; otherwise '?' starts the query unless the base
        // already has one, so "v.mp4" plus "pv=0.2" gives "v.mp4?pv=0.2" and "v.mp4?a=1" gives
        // "v.mp4?a=1&pv=0.2".
        if (inputStr == null) return inputQuery;

        String divider = inputStr.contains("?") ? "&" : "?";
        return inputStr + divider + inputQuery;
    }

    /**
     * Query渲染
     */
    @NonNull
    public static <T> String buildQuery(@NonNull Map<String, T> inputParams, @NonNull String itemSeparator,
                                        @NonNull String kvSeparator, boolean needEncode) {
        StringBuilder buf = new StringBuilder();

        // Pairs follow the map's iteration order; null values and values whose string form is
        // empty are skipped, keys are never encoded, and the item separator goes only between
        // written pairs, so {a=1, b=null} gives "a=1".
        for (Map.Entry<String, T> entry : inputParams.entrySet()) {

            final T tmpValue = entry.getValue();
            if (tmpValue == null) continue;

            String value = String.valueOf(tmpValue);
            if (AppUtils.isEmpty(value)) continue;

            if (needEncode) {
                value = urlEncode(value);
            }

            if (buf.length() > 0) {
                buf.append(itemSeparator);
            }
            buf.append(entry.getKey()).append(kvSeparator).append(value);
        }
        return buf.toString();
    }

    /**
     * 对输入的视频PV参数进行处理
     *
     * @param videoUrl  视频URL
     */
    public static String appendPvParam(@NonNull String videoUrl, boolean isCachePv) {
        // The pv=0.2 marker is added only to non-cached .mp4 URLs that lack it, so repeated calls
        // do not add it twice.
        if (!isCachePv && videoUrl.contains(".mp4")) {
            if (!videoUrl.contains("pv=0.2")) {
                videoUrl = appendQuery(videoUrl, "pv=0.2");
            }
        }

        return videoUrl;
    }

    @NonNull
    public static Map<String, Object> jsonToMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();

        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                // An explicit JSON null comes back as the non-null JSONObject.NULL, so such keys
                // are kept.
                Object value = json.opt(key);
                if (value != null) {
                    map.put(key, value);
                }
            }
        }

        return map;
    }

    public static int combineFlags(int flags, int value) {
        return flags | value;
    }

    public static int packBits(int a, int b) {
        // Places b from bit 8 upward over a, so a must fit in the low 8 bits: a=3, b=2 gives 3 |
        // 512 = 515, while a larger a overlaps b's bits.
        return a | (b << 8);
    }

    public static float toFloat(Object value, float defaultValue) {
        if (value == null) return defaultValue;

        // Boxed Floats return directly; anything else is parsed from its string form, so Double
        // 2.5 or "2.5" gives 2.5f and unparsable text gives defaultValue.
        if (value instanceof Float) return (float) value;

        try {
            String v = String.valueOf(value);
            return Float.parseFloat(v);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int toInt(Object value, int defaultValue) {
        if (value == null) return defaultValue;

        // Boxed Integers return directly; other values go through their string form, so Long 5
        // gives 5, but Double 5.0 becomes "5.0", fails Integer.parseInt and yields defaultValue.
        if (value instanceof Integer) return (int) value;

        try {
            String v = String.valueOf(value);
            return Integer.parseInt(v);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Nullable
    public static int[] jsonToIntArray(JSONArray json) {
        // Null or empty arrays give null; items that cannot be read as numbers become 0 through
        // optInt.
        if (json == null) return null;

        int len = json.length();
        if (len <= 0) return null;

        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            array[i] = json.optInt(i);
        }

        return array;
    }

    public static void putJsonValue(@NonNull JSONStringer jsonStringer, @NonNull String key, Object value) {
        // A null value writes nothing, not even the key, so the field is left out of the JSON; a
        // JSONException is printed and swallowed.
        if (value == null) return;

        try {
            jsonStringer.key(key).value(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字节进行异或
     */
    @NonNull
    public static byte[] xorBytes(@NonNull byte[] source, @NonNull byte[] key, int fixedKeyLen) {
        // Uses only the last keyLen bytes of the key, cycling them over the source: a 10-byte key
        // with fixedKeyLen 4 gives offset 6 and XORs with key[6..9] repeatedly. The source array
        // is changed in place and returned. A keyLen of 0, from fixedKeyLen 0 or an empty key,
        // makes the modulo throw ArithmeticException when the source is non-empty.
        int keyLen = Math.min(fixedKeyLen, key.length);
        int offset = key.length - keyLen;
        for (int i = 0; i < source.length; i++) {
            source[i] ^= key[i % keyLen + offset];
        }
        return source;
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按 GMT+08:00 格式化当前时间
     */
    public static String formatGmtTime(@NonNull String pattern) {
        // The zone is pinned to GMT+08:00, so the text does not follow the device's own time zone.
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return df.format(new Date());
    }

    public static String formatTime(long time, String pattern) {
        boolean isEmptyPattern = AppUtils.isEmpty(pattern);
        // An empty pattern falls back to yyyy-MM-dd, with the same pinned GMT+08:00 zone.
        SimpleDateFormat df = new SimpleDateFormat(!isEmptyPattern ? pattern : "yyyy-MM-dd", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return df.format(time);
    }

    public static String getCurrentTime2() {
        String time = "";
        try {
            // No time zone is set here, so unlike the two methods above the device's default zone
            // is used.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            time = format.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            SspDebug.log("ssp_sdk", "getCurrentTime(): ", e);
        }
        return time;
    }

    /**
     * @param value 要转base64的值
     * @return base64字符串
     */
    public static String base64Encode(String value) {
        if (TextUtils.isEmpty(value)) return "";

        // Bytes come from the platform default charset, and NO_WRAP keeps the output on one line.
        return android.util.Base64.encodeToString(value.getBytes(), android.util.Base64.NO_WRAP);
    }

    public static String md52(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        byte[] bytes = new byte[0];
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // If hashing fails, bytes stays empty and the method returns an empty string.
            bytes = md5.digest(data.getBytes("UTF-8"));
        } catch (Exception e) {
            SspDebug.log("ssp_sdk", "md5(): Exception: ", e);
        }

        // hex编码
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int length = bytes.length;
        char[] result = new char[length << 1];
        int j = 0;

        // Each byte becomes two lowercase hex digits, high nibble first, so 0xA5 gives "a5" and an
        // MD5 digest gives 32 characters.
        for (byte aByte : bytes) {
            result[j++] = digits[(aByte & 0xf0) >>> 4];
            result[j++] = digits[aByte & 0x0f];
        }

        return new String(result);
    }

    public static String formatErrorInfo(int errorCode, int errorType, String errorMessage) {
        // Output shape is adnType:<errorCode>;errCode:<errorType>;errMsg:<URL-encoded message>,
        // with a null or empty message leaving errMsg empty.
        String errorInfo = "adnType:" + errorCode + ";errCode:" + errorType + ";errMsg:" + urlEncode(errorMessage);
        return errorInfo;
    }

    /**
     * 加密字符串
     *
     * @param input 要加密的内容 len 截取token的长度
     */
    public static String encrypt(@NonNull String input, @NonNull String token, int len) {
        try {
            // XORs the default-charset bytes with the token's last len bytes, then Base64-encodes;
            // any failure, including a zero key length, gives an empty string.
            byte[] source = input.getBytes();
            byte[] key = token.getBytes();
            byte[] result = xorBytes(source, key, len);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            SspDebug.log("ssp_utils", "encrypt: ", e);
        }
        return "";
    }

    /**
     * 解密： 同加密
     */
    public static String decrypt(@NonNull String input, @NonNull String token, int len) {
        try {

            // Reverses encrypt by decoding Base64 and applying the same XOR, which undoes itself;
            // the round trip holds only with the same token and len.
            byte[] source = Base64.decode(input, Base64.NO_WRAP);
            byte[] key = token.getBytes();

            byte[] result = xorBytes(source, key, len);
            return new String(result);
        } catch (Exception e) {
            SspDebug.log("ssp_utils", "encrypt: ", e);
        }
        return "";
    }

    /**
     * 获取指定View的在屏幕中显示的矩形区域
     *
     * @param view 要进行显示处理的view
     * @return 展示区域
     */
    public static String getViewRect(@NonNull View view) {
        // Reports screen coordinates as left_top_right_bottom: a view at (10, 20) sized 100x50
        // gives "10_20_110_70".
        if (view == null) return "";

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int x1 = x + view.getWidth();
        int y1 = y + view.getHeight();

        Rect rect = new Rect(x, y, x1, y1);
        return rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom;
    }

    /**
     * 获取点击数据
     */
    public static Map<AdExtraKey, Object> buildClickParams(@NonNull ClickInfo clickInfo, @NonNull View view) {

        Map<AdExtraKey, Object> params = new HashMap<>(4);

        // The click area is always added; view geometry goes in only for a non-null view, with
        // container size passed through DisplayUtils.toDip.
        params.put(AdExtraKey.KEY_CLICK_AREA, clickInfo.getClickArea());

        if (view != null) {
            params.put(AdExtraKey.KEY_VIEW_COORDINATE, getViewRect(view));
            params.put(AdExtraKey.KEY_CONTAINER_WIDTH, DisplayUtils.toDip(AppContext.getContext(), view.getWidth()));
            params.put(AdExtraKey.KEY_CONTAINER_HEIGHT, DisplayUtils.toDip(AppContext.getContext(), view.getHeight()));
        }

        float touchStartX = clickInfo.getTouchStartX();
        float touchEndX = clickInfo.getTouchEndX();
        // A negative X at either the start or the end leaves all four touch keys out of the map.
        if (touchStartX >= 0 && touchEndX >= 0) {
            params.put(AdExtraKey.KEY_TOUCH_START_X, DisplayUtils.toDip(AppContext.getContext(), clickInfo.getTouchStartX()));
            params.put(AdExtraKey.KEY_TOUCH_START_Y, DisplayUtils.toDip(AppContext.getContext(), clickInfo.getTouchStartY()));
            params.put(AdExtraKey.KEY_TOUCH_END_X, DisplayUtils.toDip(AppContext.getContext(), clickInfo.getTouchEndX()));
            params.put(AdExtraKey.KEY_TOUCH_END_Y, DisplayUtils.toDip(AppContext.getContext(), clickInfo.getTouchEndY()));
        }

        if (clickInfo.getAdDownloadState() != 0) {
            params.put(AdExtraKey.KEY_AD_DOWNLOAD_STATE, clickInfo.getAdDownloadState());
        }

        params.put(AdExtraKey.KEY_CLICK_COORDINATE, clickInfo.getClickCoordinate());
        params.put(AdExtraKey.KEY_CLICK_VIEW_COORDINATE, clickInfo.getClickViewCoordinate());
        clickInfo.toString();

        return params;
    }

    /**
     * 获取类型：half_webview 返回 10，其余返回 2
     */
    public static int getViewType(ClickArea key) {
        // A null key string makes the switch throw NullPointerException; only "half_webview" maps
        // to 10, every other key to 2.
        String k = key.getKey();
        switch (k) {
            case "half_webview":
                return 0xa;
        }

        return 2;
    }

    public static String generateUniqueId(@NonNull String distinguishName) {
        StringBuilder sb = new StringBuilder();
        // Mixes a random UUID, the current time, the app id and the caller's name, then hashes
        // with md52 to a 32-character hex string.
        sb.append(UUID.randomUUID().toString()).append(System.currentTimeMillis())
                .append(AppInfo.getInstance().getAppId()).append(distinguishName);
        return md52(sb.toString());
    }

    /**
     * 格式化显示
     */
    public static String formatCount(int target) {
        // Below 10,000 the number prints as is, negatives included; below 100,000,000 it is shown
        // in units of 万 with one decimal, so 12345 gives 1.2万; beyond that in units of 亿, so
        // 150000000 gives 1.5亿. Rounding shows 99,999,999 as 10000.0万.
        if (target < 10_000) {
            return String.valueOf(target);
        } else if (target < 100_000_000) {
            double f = (double) target / 10_000;
            return String.format(Locale.CHINA, "%.1f万", f);
        } else {
            double f = (double) target / 100_000_000;
            return String.format(Locale.CHINA, "%.1f亿", f);
        }
    }

    @NonNull
    public static Map<String, String> jsonToStringMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();

        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                // optString turns each value into text, so every key is kept, with non-string
                // values converted to their string form.
                String value = json.optString(key);
                if (value != null) {
                    map.put(key, value);
                }
            }
        }

        return map;
    }
}
