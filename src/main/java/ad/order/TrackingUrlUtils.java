/*
 * Static helpers that build and sign tracking URLs and create trackers from JSON config.
 * BaseTracker.buildUrls runs replaceMacros, then appendEtiParams, then one of the apply*Tracking
 * methods. Those methods stamp and sign the URL through setQueryParam and computeTrackingCheck.
 * The labels that parseTracker uses to pick a tracker class also select the checksum settings.
 */
package ad.order;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ad.model.AdActionType;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import app.ad.track.TrackingEvent;
import app.adrequest.AdUrlConfig;
import app.config.ConfigStore;
import app.env.AppInfo;
import app.env.NetworkInfo;
import app.util.AppUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import ssp.util.AppContext;
import ssp.util.SspUtils;

/**
 * 上报链接相关的工具类
 */
public class TrackingUrlUtils {
    /**
     * Default parameter names, listed in hash order, used when the config store has no valid check
     * tag for the tracking type.
     */
    public static final String[] qilinParams = {"et", "q", "req", "p", "a", "g"};
    public static final String[] cupidParams = {"a", "b", "c", "d", "r"};
    public static final String[] adxParams = {"a", "v", "b", "c", "r", "d", "q"};

    /**
     * 拼接一方公有参数,包括ve(校验版本)和s(校验和)
     * @param url 上报链接
     * @return 拼接好的链接
     */
    public static String applyCupidTracking(String url) {
        // b is set to the current second before signing, and b is in the cupid key list, so the
        // timestamp is part of the checksum. On any exception the URL is returned as modified so
        // far.
        try {
            long seconds = SspUtils.getCurrentMillis() / 1000;
            url = setQueryParam(url, "b", seconds + "");
            Pair<String, String> pair = computeTrackingCheck(url, "cupidTracking");
            url = setQueryParam(url, "ve", pair.first);
            url = setQueryParam(url, "s", pair.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 拼接三方监测公有校验参数,包括ve(校验版本)和s(校验和)
     * @param url 上报链接
     * @return 拼接好的链接
     */
    public static String applyAdxTracking(String url) {
        // Same steps as the cupid variant, using the acm tag and the adx key list, which also
        // contains b.
        try {
            long seconds = SspUtils.getCurrentMillis() / 1000;
            url = setQueryParam(url, "b", seconds + "");
            Pair<String, String> pair = computeTrackingCheck(url, "adxTracking");
            url = setQueryParam(url, "ve", pair.first);
            url = setQueryParam(url, "s", pair.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Qilin-statistics上报公共校验参数,包括fessv(校验版本)和feckm(校验和)
     * @param url qilin-statistics原始链接
     * @return 拼接好的链接
     */
    @NonNull
    public static String applyQilinTracking(String url) {
        // Every timestamp placeholder, [randnum] included, gets the same millisecond value, and no
        // b parameter is set here.
        try {
            // 替换相应的占位符
            String ts = String.valueOf(System.currentTimeMillis());
            url = url.replace("__timeStamp__", ts);
            url = url.replace("[timestamp]", ts);
            url = url.replace("__TS__", ts);
            url = url.replace("[randnum]", ts);
            url = url.replace("[M_timestamp]", ts);

            // 仅对指定域名的链接拼接校验参数
            boolean check = url.contains(AdUrlConfig.getDspTrackHost()) || url.contains(".cupid.");
            // URLs for other hosts are returned with only their placeholders replaced and no fessv
            // or feckm.
            if (!check) {
                return url;
            }
            Pair<String, String> pair = computeTrackingCheck(url, "qilinTracking");
            url = setQueryParam(url, "fessv", pair.first);
            url = setQueryParam(url, "feckm", pair.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Cuts off the fragment, rewrites the first existing name= value or appends the pair after '?'
     * or '&', then restores the fragment; the value is url-encoded. For example ("h?a=1#x", "a",
     * "2") gives "h?a=2#x" and ("h", "b", "5") gives "h?b=5". On an exception the input URL is
     * returned unchanged.
     */
    public static String setQueryParam(String url, String paramName, String paramValue) {
        final String originalUrl = url;
        try {
            String separator = "?";
            String hash = "";

            // 如果存在哈希部分，先另存起来
            int hashIndex = url.indexOf("#");
            if (hashIndex != -1) {
                hash = url.substring(hashIndex);
                url = url.substring(0, hashIndex);
            }
            // 编译正则表达式以匹配参数名称
            String regex = "(\\b" + paramName + "=)([^&]*)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);

            // 如果参数已存在，更新值
            if (matcher.find()) {
                url = matcher.replaceFirst("$1" + SspUtils.urlEncode(paramValue));
            } else {
                if (url.contains("?")) {
                    separator = "&";
                }
                url += separator + paramName + "=" + SspUtils.urlEncode(paramValue);
            }

            // 重新添加哈希部分
            if (hashIndex != -1) {
                url += hash;
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return originalUrl;
        }
    }

    /**
     * Picks the config tag by tracking type (qcm, acm, or ccm for any other type) and returns the
     * check version with the checksum.
     */
    public static Pair<String,String> computeTrackingCheck(String url, String trackingType) {
        String algorithmLabel;
        if ("qilinTracking".equals(trackingType)) {
            algorithmLabel = "qcm";
        } else if ("adxTracking".equals(trackingType)) {
            algorithmLabel = "acm";
        } else {
            algorithmLabel = "ccm";
        }
        String tag = ConfigStore.getInstance(AppContext.getContext())
                .getString(algorithmLabel);

        String[] splits = null;
        if (!TextUtils.isEmpty(tag)){
            splits = tag.split("_");
        }
        String version = "";//校验版本号
        String secretKey = ""; //算法密钥
        String[] keyNames = null;
        // A usable tag splits into exactly three '_' parts: version, comma-separated key names and
        // key. Any other shape, such as a key that itself contains '_', falls back to version 1
        // with the built-in names and key.
        if (splits != null && splits.length == 3){
            // 格式: 版本_参数名列表_密钥
            version = splits[0];
            keyNames = splits[1].split(",");
            secretKey = splits[2];
        } else {
            //set default key
            version = "1";
            // Any type other than cupid or qilin uses the adx defaults.
            switch (trackingType){
                case "cupidTracking": //一方监测链接校验
                    keyNames = cupidParams;
                    secretKey = "<cupid-tracking-secret>";
                    break;
                default: //三方监测链接校验
                    keyNames = adxParams;
                    secretKey = "<adx-tracking-secret>";
                    break;
                case "qilinTracking": //qilin上报链接校验
                    keyNames = qilinParams;
                    secretKey = "<qilin-tracking-secret>";
                    break;
            }
        }
        final String versionSwitchTag = "1";
        // 校验和的算法：md5(key1value + key2value + … + secretKey)
        StringBuilder builder = new StringBuilder();
        Uri uri = Uri.parse(url);
        // Values are read from the parsed URL, already decoded by Uri, in key-list order, and
        // missing or empty values are skipped. With the cupid keys and the query a=e&b=100&r=x,
        // the hashed input is e100x followed by the key.
        for (String key : keyNames) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                builder.append(value);
            }
        }
        builder.append(secretKey);
        String ckSum = SspUtils.md52(builder.toString());
        // Qilin checksums, and any version other than 1, keep only the 7 characters at indexes 8
        // to 14 of the digest; otherwise the full digest is sent.
        if (!versionSwitchTag.equals(version) || "qilinTracking".equals(trackingType)) {
            // 截取md5值
            ckSum = ckSum.substring(8, 15);
        }
        return new Pair<>(version, ckSum);
    }

    /**
     * IP macros need a non-null request, the click area macro needs a click area, and any macro
     * left unmatched stays in the URL.
     */
    public static String replaceMacros(TrackingEvent event, String url, AdItem ad, AdRequest adRequest) {
        String qiyiId = AppInfo.getInstance().getQiyiId();
        url = url.replace("[QIYI_ID]", qiyiId)
                .replace("[QIYI%5fID]", qiyiId)
                .replace("[IQIYI_FCID]", qiyiId)
                .replace("[IQIYI_HCID]", AppInfo.getInstance().getHcid());
        if (null != adRequest) {
            url = url.replace("[M_ADIP]", adRequest.getAdip())
                    .replace("[M%5fADIP]", adRequest.getAdip())
                    .replace("__IP__", adRequest.getAdip());
        }
        ClickArea ca = ad.getClickArea();
        if (null != ca) {
            url = url.replace("CUPID_CLA", ca.getKey());
        }
        // CUPID_CCN is replaced only for deeplink ads.
        url = AdActionType.DEEPLINK.equals(ad.getClickThroughType()) ? url.replace("CUPID_CCN", "20001") : url;
        // Play progress is divided by 1000 for the offset, so 12500 becomes 12.
        url = url.replace("[IQIYI_OFFSET]", String.valueOf(ad.getPlayProgress() / 1000))
                .replace("CUPID_TRS", ad.getExtraString(AdExtraKey.KEY_TRUEVIEW_TYPE));

        // 动态宏参数替换
        if (TrackingEvent.TRACKING_CLICK.equals(event)) {
            url = url.replace("__WIDTH__", ad.getExtraString(AdExtraKey.KEY_CONTAINER_WIDTH))
                    .replace("__HEIGHT__", ad.getExtraString(AdExtraKey.KEY_CONTAINER_HEIGHT))
                    .replace("__DOWN_X__", ad.getExtraString(AdExtraKey.KEY_TOUCH_START_X))
                    .replace("__DOWN_Y__", ad.getExtraString(AdExtraKey.KEY_TOUCH_START_Y))
                    .replace("__UP_X__", ad.getExtraString(AdExtraKey.KEY_TOUCH_END_X))
                    .replace("__UP_Y__", ad.getExtraString(AdExtraKey.KEY_TOUCH_END_Y))
                    .replace("__SLD__", ClickArea.SHAKE.equals(ca) ? "2" : "0");
        }
        if (ad.getPrice() != null && ad.getPrice() > 0) {
            url = url.replace("SETTLEMENT_WATERFALL", SspUtils.urlEncode(SspUtils.base64Encode(ad.getPrice() + "")));
        }
        return url;
    }

    /**
     * Collects device and ad state into the eti map and appends it after the ad's tracking ext
     * info as the eti parameter. It joins with '&', relying on the URL already holding a '?',
     * which getBaseUrl ensures for tracker URLs.
     */
    public static String appendEtiParams(String url, TrackingEvent model, @NonNull AdItem ad) {
        url = url.replace("__IMP_AREA_X1Y1X2Y2__", ad.getExtraString(AdExtraKey.KEY_VIEW_COORDINATE))
                .replace("__BUTTON_AREA_X1Y1X2Y2__", ad.getExtraString(AdExtraKey.KEY_CLICK_VIEW_COORDINATE))
                .replace("__CLICK_POS_XY__", ad.getExtraString(AdExtraKey.KEY_CLICK_COORDINATE));
        HashMap<String, Object> eti = new HashMap<>(32);
        eti.put("otp", AppInfo.getInstance().getOtp());
        eti.put("hmv", AppInfo.getInstance().getHmv());
        eti.put("hmpm", AppInfo.getInstance().getHmpm());
        eti.put("devm", NetworkInfo.getInstance().isDeviceMode() ? "1" : "0");
        eti.put("fe_inrc", ad.getExtraFeInrc());
        // fe_exp is "1" only when nativeState is 1, and an empty string otherwise.
        eti.put("fe_exp", ad.nativeState == 1 ? "1" : "");

        if (TrackingEvent.TRACKING_IMPRESSION.equals(model) || TrackingEvent.TRACKING_CLICK.equals(model)) {
            if (AdActionType.DEEPLINK.equals(ad.getClickThroughType())
                    || (AdActionType.DIRECT_DOWNLOAD.equals(ad.getClickThroughType()))) {
                // ais is -1 when the creative has no apkName; otherwise it is 1 or 0 depending on
                // whether that package is installed.
                JSONObject jsonObject = ad.getCreativeObject();
                String apkName = jsonObject.optString("apkName");
                if (TextUtils.isEmpty(apkName)) {
                    eti.put("ais", "-1");
                } else {
                    eti.put("ais", AppUtils.isPackageInstalled(apkName) ? "1" : "0");
                }
                eti.put("fe_atd", ad.isEnabled() ? "1" : "0");
            }
            if (AdActionType.DIRECT_DOWNLOAD.equals(ad.getClickThroughType())
                    || AdActionType.DEFAULT.equals(ad.getClickThroughType())) {
                // dw goes into eti and is also appended as its own query parameter.
                eti.put("dw", ad.getDownloadTypeCode());
                url += "&dw=" +ad.getDownloadTypeCode();
            }
            if (TrackingEvent.TRACKING_IMPRESSION.equals(model)) {
                //曝光额外参数
                eti.put("s_rect", ad.getExtraString(AdExtraKey.KEY_AD_VIEW_RECT)); //曝光区域
                eti.put("s_impt", ad.getExtraString(AdExtraKey.KEY_IMPRESSION_INTERVAL_TIME)); //曝光上报打点时间
                eti.put("s_coor", ad.getExtraString(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE)); //token计算源数据
            } else {
                //点击额外参数
                Object s = ad.getExtra(AdExtraKey.KEY_AD_DOWNLOAD_STATE);
                // Click events add the download state only when one was recorded.
                if (s != null) {
                    eti.put("fe_ads", s);
                }
            }
        }
        String tei = ad.getTrackingExtInfo() + SspUtils.joinMap(eti, ";", ":", true);
        url += "&eti=" + SspUtils.urlEncode(tei);
        return url;
    }

    /**
     * Returns null unless the trackings object, the labelled entry, its events array and its
     * params object all exist. The label selects the subclass, url stays null when absent, and ext
     * entries whose params map is empty are dropped.
     */
    public static BaseTracker parseTracker(String label, JSONObject trackings) {
        if (null == trackings) {
            return null;
        }
        JSONObject tracker = trackings.optJSONObject(label);
        if (null == tracker) {
            return null;
        }
        JSONArray events = tracker.optJSONArray("events");
        if (null == events) {
            return null;
        }
        JSONObject paramsJson = tracker.optJSONObject("params");
        if (null == paramsJson) {
            return null;
        }
        BaseTracker baseTracker;
        if ("qilinTracking".equals(label)) {
            baseTracker = new QilinTracker();
        } else if ("adxTracking".equals(label)) {
            baseTracker = new AdxTracker();
        } else {
            baseTracker = new BaseTracker();
        }
        baseTracker.params = SspUtils.jsonToMap(paramsJson);
        baseTracker.url = tracker.optString("url", null);
        for (int i = 0; i < events.length(); i++) {
            // Event names are stored as strings and matched against TrackingEvent.getName() in
            // getEventParams.
            baseTracker.events.add(events.optString(i));
        }
        JSONObject exts = tracker.optJSONObject("exts");
        if (null != exts) {
            baseTracker.exts = new HashMap<>(exts.length());
            Iterator<String> iterator = exts.keys();
            while (iterator.hasNext()) {
                String extKey = String.valueOf(iterator.next());
                Map<String, Object> extParams = SspUtils.jsonToMap(exts.optJSONObject(extKey));
                if (!extParams.isEmpty()) {
                    baseTracker.exts.put(extKey, extParams);
                }
            }
        }
        return baseTracker;
    }
}
