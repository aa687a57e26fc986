/*
 * Holds one ad order as the SDK uses it after a server response: the fields parsed from JSON, its
 * place in an AdSlotGroup, its tracking URL providers, and runtime state such as play progress,
 * show count, price notices and fired-event bitmasks. The constructor binds the order to its group
 * and takes the ad type from the group's request. parseFromJson must run after that, because its
 * choice of media URL and several defaults depend on adType. Only when a media URL was found or
 * the order is a download type does it read the remaining fields and build trackers and tracking
 * params. Accessors then derive display and reporting values from those fields.
 */
package ad.order;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.ad.model.AdActionType;
import app.ad.model.AdExtraKey;
import app.ad.model.AdType;
import app.ad.model.ClickArea;
import app.ad.track.TrackEventReporter;
import app.ad.track.TrackEventType;
import app.ad.track.TrackingEvent;
import app.net.NetworkInfo;
import app.util.AppUtils;
import app.ad.stats.AdStatsReporter;
import sdk.ad.bridge.AdConfig;
import ssp.util.AdLogger;
import ssp.util.SspUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Most fields are public and some are written directly as well as through setters; only the two
 * event masks and lastPlayTime are guarded by this instance's monitor.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AdOrderInfo {

    /**
     * A ConcurrentHashMap rejects null keys and values, which is why putExtras and setExtra remove
     * an entry when given a null value instead of storing it.
     */
    public final Map<AdExtraKey, Object> extras = new ConcurrentHashMap<>();
    /**
     * Keyed by tracker name ("thirdParty", "cupidTracking", "adxTracking", "qilinTracking");
     * filled by parseFromJson and parseCupidTracking, and read by buildTrackingJson and
     * getTrackingValues.
     */
    public final Map<String, TrackingUrlProvider> trackingMap = new HashMap<>();
    /**
     * Filled at the end of the second stage of parseFromJson, so it stays empty for an order that
     * ended with errorReason "no_url".
     */
    public final Map<String, String> trackingParams = new HashMap<>();
    public int index = 0;
    public int order = 0; // 顺序
    public String timePosition;
    public String dspName; // dsp 名称
    public int deliverType = 0;
    public int orderItemType = 0;
    public String creativeId; // 广告创意id
    public String templateType = ""; // 模板类型
    public String creativeType; // 创意类型
    public String orderItemId;
    public String appName = ""; // 名称
    public String appIcon = ""; // icon图片
    public String clickThroughUrl; // 点击链接地址
    public String autoOpenUrl;
    public String clickCountDownTitle = ""; // 点击倒计时标题
    public String rewardedCountDownTitle = ""; // 有效奖励倒计时标题
    public String exitDialogTitle = ""; // 退出弹窗标题
    public int skipTime = 0; // 跳过倒计时，单位：毫秒
    public int duration = 0; // 播放时长，单位：毫秒
    public int creativeOrientation; // 横竖屏
    public int rewardAmount = 0;
    /**
     * Used by getImpressionDelay for the first show when no impressionTime was given; a
     * "billingPoint" object in the JSON overrides it.
     */
    public int billingAp = 5000; // 单位：毫秒，默认5000
    /**
     * Used by getImpressionDelay once showCount is above zero.
     */
    public int billingCp = 0; // 单位：毫秒
    public int billingClickTimes = 0;
    public int videoPlayerTimeOutConfig[];
    public int verifyAdvanceTime;
    /**
     * Set by the constructor, then replaced in parseFromJson by the array read from
     * "trackingTimeouts" when the order has a URL or is a download type.
     */
    public int[] trackingTimeouts;  // 打点请求超时时长
    public int extraFeInrc;
    public String adnTokenKey;
    public AdActionType clickThroughType = AdActionType.UNKNOWN;
    public AdType adType = AdType.UNKNOW;
    /**
     * Evaluated once, when the order is constructed; a later change in AdConfig does not reach
     * this instance unless setEnabled is called.
     */
    public boolean enabled = !AdConfig.isDisabled();
    public boolean isVideo = false;
    /**
     * When false, updatePrice also passes each price notice to every order in the group's emptyAds
     * list.
     */
    public boolean standalone = true;
    public AdSlotGroup adGroup = null;
    /**
     * -1 means no impressionTime was parsed, and getImpressionDelay then falls back to the billing
     * points, except for ROLL ads.
     */
    public int impressionMillis = -1; // 开始记展示的时间点，单位：毫秒
    public int guideShowDuration = 0;
    public long dspId = 0; // DSP 通道的 ID
    /**
     * Atomic so the player can write progress while buildEventParams reads it; appending it to a
     * StringBuilder appends its current int value.
     */
    public AtomicInteger playProgress = new AtomicInteger(0); // 当前播放进度
    public int showCount = 0;
    public int needShowAppInfo = 0;
    public int downloadShowDialog = 0;
    /**
     * One bit per TrackEventType, at bit position eventType.order; set by markEventFired and
     * cleared only by resetEventMask.
     */
    public long firedEventMask = 0L;  // TrackEventType 事件追踪位掩码
    /**
     * Bits come from TrackingEvent.getMask; set by markTrackerFired and read by
     * hasImpressionFired.
     */
    public long trackedMask = 0L;     // TrackingEvent 追踪位掩码
    public long lastPlayTime = 0;
    public String lpSdkUrl = "";
    public String adPbCustomInfo = "";
    public String adExtrasJson = "";
    public String videoUrl = "";
    public String h265Url;
    public JSONObject creativeObject = null;
    public int actionType = 0;
    public JSONObject appInfo;
    public int downloadToolType = 0;
    public int firstDownloadType = 0;
    public String downloadPackageName;
    public String downloadDeepLink;
    public int rewardTiming;
    public int clickRewardTiming;
    public String errorReason = "";
    public int rewardPopStyle = 0;
    public int rewardLoadTimes = 0;
    /**
     * Overwritten from "adConfigInfo.rewardTimes" when that nested string parses as JSON.
     */
    public int rewardTimes = 1;
    public int priIndustryId;
    public int lastClickPoint;
    public String albumId;
    public String tvId;
    public String playerLink;
    public int webViewInterceptor = 0;
    public int renderStyle = 0;
    public int nativeState = 0;
    public int verifyByServer;
    public int fling = 0;
    public String impressionId;
    public String trackingExtInfo = "";
    public int isMiniDrama = 0;
    public JSONObject uiConfig;
    public String adm;
    public String adnCodeId;
    public Map<String, Object> transparentEventUrls;
    public String adTunnelData;
    public Map<String, String> thirdHeaders;
    /**
     * Stays null until updatePrice or resetPrice is called.
     */
    public Float priceFloat = null;
    public boolean priceValid = true;
    public String price = "";
    /**
     * With Long.MAX_VALUE, isNotExpired stays true until parseFromJson sets a real deadline.
     */
    public long validUntil = Long.MAX_VALUE; // 物料过期时间，单位 毫秒

    /**
     * The group's request decides adType; with no request adType stays UNKNOW, so parseFromJson
     * then takes the template-based branches instead of the ROLL, REWARD or SPLASH ones.
     */
    public AdOrderInfo(int index, @NonNull AdSlotGroup group, boolean standalone, int[] trackingTimeouts) {
        this.index = index;
        adGroup = group;
        this.standalone = standalone;
        this.trackingTimeouts = trackingTimeouts;
        final AdRequest request = group.getRequest();
        if (request != null) {
            this.adType = request.getAdType();
        }
    }

    public boolean isStandalone() {
        return standalone;
    }

    /**
     * Builds semicolon-terminated key:value pairs for one event type; for example a click with an
     * area whose key is "x", in dev mode, gives "cla:x;devm:1;". Types not listed give "" or just
     * the dev-mode pair.
     */
    @NonNull
    public String buildEventParams(TrackEventType type) {
        StringBuilder param = new StringBuilder();
        if (TrackEventType.ST_CLICK.equals(type)) {
            ClickArea clickArea = getClickArea();
            if (clickArea != null) {
                param.append("cla:").append(clickArea.getKey()).append(";");
            }
        } else if (TrackEventType.ST_VIDEO_PLAY_DURATION.equals(type)) {
            // Example: progress 12000 gives "pg:12000;".
            param.append("pg:").append(playProgress).append(";");
        } else if (TrackEventType.ST_EXT_IMPRESSION.equals(type) || TrackEventType.ST_EXT_CLOSE.equals(type)) {
            // getExtraString yields "" when no area extra is set, so the pair is then written as
            // "cla:;".
            param.append("cla:").append(getExtraString(AdExtraKey.KEY_EXTRA_AREA)).append(";");
        }
        if (NetworkInfo.getInstance().isDevMode()) {
            param.append("devm:1;");
        }
        return param.toString();
    }

    public int getPlayProgress() {
        return playProgress.get();
    }

    public Map<AdExtraKey, Object> getExtras() {
        return extras;
    }

    // minimum reward timing value if clicked.
    public int getEarliestReward() {
        // Takes the smallest of three values; for example rewardTiming 30, duration 15000 and
        // clickRewardTiming 10 give 10. When the JSON had no clickRewardTiming it holds its parsed
        // default of -1, and the result is -1.
        return Math.min(Math.min(rewardTiming, duration), clickRewardTiming);
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    /**
     * Null keys are skipped and null values remove the existing entry. Entries are applied one at
     * a time, so a concurrent reader can see a partly applied batch.
     */
    public void putExtras(@NonNull Map<AdExtraKey, Object> extras) {
        for (Map.Entry<AdExtraKey, Object> entry : extras.entrySet()) {
            AdExtraKey k = entry.getKey();
            Object v = entry.getValue();
            if (k == null) {
                continue;
            } else if (v != null) {
                this.extras.put(k, v);
            } else {
                this.extras.remove(k);
            }
        }
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * After this, markEventFired returns true again for every TrackEventType; trackedMask is left
     * as it is.
     */
    public synchronized void resetEventMask() {
        firedEventMask = 0L;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Works in two stages. The first always reads the identifying fields and picks a media URL by
     * ad type, then by template and render type. The second runs only when that URL is non-empty
     * or isDownloadAction is true. It fills everything else: expiry, reward, titles, click type,
     * duration, skip and impression timing, trackers and trackingParams. Otherwise errorReason
     * becomes "no_url" and the trackers and params stay empty.
     */
    public void parseFromJson(@NonNull final JSONObject objJSON) {
        //必选
        order = objJSON.optInt("order");
        timePosition = objJSON.optString("timePosition");
        orderItemType = objJSON.optInt("orderItemType");
        deliverType = objJSON.optInt("deliverType", 0);
        creativeId = objJSON.optString("creativeId", "");
        templateType = objJSON.optString("templateType");
        creativeType = objJSON.optString("creativeType");
        orderItemId = objJSON.optString("orderItemId", "");
        creativeObject = objJSON.optJSONObject("creativeObject");
        // The JSON gives seconds; for example 3 becomes 3000 milliseconds.
        guideShowDuration = objJSON.optInt("guideShowDuration", 0) * 1000; // 先用秒，取出来再转换成毫秒
        // Defaults to 1; the value 2 selects the alternate renderStyle in the branches below.
        creativeOrientation = objJSON.optInt("creativeOrientation", 1);
        adnTokenKey = objJSON.optString("adnTokenKey");
        price = objJSON.optString("price", "");
        // Gates the second stage together with isDownloadAction.
        boolean isGetUrl = false;
        if (null != creativeObject) {
            // Passed to appendPvParam for every video URL built below.
            boolean videoSource = creativeObject.optInt("videoSource") == 1;
            final String url;
            // For ROLL and REWARD only the "roll" template yields a URL. Any other template leaves
            // it empty, so such an order reaches the second stage only if it is a download type.
            if (AdType.ROLL.equals(adType) || AdType.REWARD.equals(adType)) {
                if ("roll".equals(templateType)) {
                    url = SspUtils.appendPvParam(creativeObject.optString("m400Url"), videoSource);
                    h265Url = SspUtils.appendPvParam(creativeObject.optString("gH265"), videoSource);
                    isVideo = true;
                    // Orientation 2 gives style 3, anything else gives 1.
                    renderStyle = creativeOrientation == 2 ? 3 : 1;
                } else {
                    url = "";
                }
            } else if (AdType.SPLASH.equals(adType)) {
                // getRenderType reads "renderType" from the creative. "video" takes the dynamic
                // URL, "image" takes the portrait URL, and any other value leaves the URL empty.
                if (TextUtils.equals("video", getRenderType())) {
                    url = SspUtils.appendPvParam(creativeObject.optString("dynamicUrl"), videoSource);
                    isVideo = true;
                    renderStyle = 3;  // 开屏视频
                } else if (TextUtils.equals("image", getRenderType())) {
                    url = creativeObject.optString("portraitUrl");
                    renderStyle = 2;
                } else {
                    url = "";
                }
            } else if ("mobile_flow_new".equals(templateType)) { //信息流创意
                url = creativeObject.optString("url");
                renderStyle = creativeOrientation == 2 ? 2 : 0;
            } else if ("roll".equals(templateType)) { // 插卡广告
                url = SspUtils.appendPvParam(creativeObject.optString("m400Url"), videoSource);
                h265Url = SspUtils.appendPvParam(creativeObject.optString("gH265"), videoSource);
                isVideo = true;
                renderStyle = creativeOrientation == 2 ? 3 : 1;
            } else if ("common_pause".equals(templateType)) { //暂停广告
                if (TextUtils.equals("image", getRenderType())) {
                    url = creativeObject.optString("url");
                    renderStyle = creativeOrientation == 2 ? 2 : 0;
                } else if (TextUtils.equals("video", getRenderType())) {
                    url = SspUtils.appendPvParam(creativeObject.optString("url"), videoSource);
                    isVideo = true;
                    renderStyle = creativeOrientation == 2 ? 3 : 1;
                } else if (TextUtils.equals("html", getRenderType())) {
                    url = creativeObject.optString("url");
                } else {
                    url = "";
                }
            } else if ("banner_pic".equals(templateType)) { //暂停广告banner
                url = creativeObject.optString("url");
                renderStyle = 5;
            } else if ("mobile_focus".equals(templateType)) {
                url = creativeObject.optString("gPhoneUrl");
            } else {
                url = "";
            }
            creativeObject.toString();
            // Image URLs are stored in videoUrl as well, which is why getCoverUrl returns videoUrl
            // for non-video creatives.
            isGetUrl = !TextUtils.isEmpty(url);
            if (isGetUrl) {  // 只要有视频播放地址
                videoUrl = url;
            }
        }
        // When neither condition holds, validUntil keeps Long.MAX_VALUE and the tracking maps stay
        // empty, so such an order is never treated as expired.
        if (isGetUrl || isDownloadAction()) {
            adPbCustomInfo = objJSON.optString("adPbCustomInfo");
            lpSdkUrl = objJSON.optString("lpSdkUrl", "");
            downloadToolType = objJSON.optInt("downloadToolType", 0);
            firstDownloadType = objJSON.optInt("firstDownloadType", 0);
            downloadPackageName = objJSON.optString("downloadPackageName");
            downloadDeepLink = objJSON.optString("downloadDeepLink");
            billingClickTimes = objJSON.optInt("billingClickTimes");
            autoOpenUrl = objJSON.optString("autoOpenUrl");
            dspName = objJSON.optString("dspName");
            dspId = objJSON.optLong("dspId");
            adm = objJSON.optString("adm");
            adnCodeId = objJSON.optString("adnCodeId");
            actionType = objJSON.optInt("actionType");
            isMiniDrama = objJSON.optInt("isMiniDrama", 0);
            // validTime is in seconds with a default of 600, so a missing value expires the order
            // ten minutes after parsing; validTime 30 gives now + 30000 ms.
            validUntil = System.currentTimeMillis() + objJSON.optLong("validTime", 600) * 1000;
            transparentEventUrls = SspUtils.jsonToMap(objJSON.optJSONObject("transparentEventUrls"));
            uiConfig = objJSON.optJSONObject("uiConfig");
            needShowAppInfo = objJSON.optInt("needShowAppInfo", 0);
            downloadShowDialog = objJSON.optInt("downloadShowDialog", 0);
            // The default is 3 for INNERNATIVEREWARD and 30 otherwise, and negative values are
            // clamped to 0.
            rewardTiming = Math.max(objJSON.optInt("rewardTiming", adType == AdType.INNERNATIVEREWARD ? 3 : 30), 0);
            clickRewardTiming = objJSON.optInt("clickRewardTiming", -1);
            rewardAmount = objJSON.optInt("rewardAmount", 0);
            // getCreativeObject returns an empty object when there is no creative, so these reads
            // fall back to their defaults instead of failing.
            exitDialogTitle = getCreativeObject().optString("exitDialogTitle", "");
            clickCountDownTitle = getCreativeObject().optString("clickCountDownTitle");
            rewardedCountDownTitle = getCreativeObject().optString("rewardedCountDownTitle", "");
            lastClickPoint = objJSON.optInt("lastClickPoint", -1);
            priIndustryId = objJSON.optInt("priIndustryId");
            albumId = objJSON.optString("albumId");
            tvId = objJSON.optString("tvId");
            playerLink = objJSON.optString("playerLink");
            videoPlayerTimeOutConfig = SspUtils.jsonToIntArray(objJSON.optJSONArray("videoPlayerTimeOutConfig"));
            // Replaces the array handed to the constructor.
            trackingTimeouts = SspUtils.jsonToIntArray(objJSON.optJSONArray("trackingTimeouts"));
            webViewInterceptor = objJSON.optInt("mWebViewDownloadInterceptor", 0);
            impressionId = objJSON.optString("impressionId", "");
            verifyByServer = objJSON.optInt("verifyByServer", 0);
            verifyAdvanceTime = objJSON.optInt("verifyAdvanceTime", 2000);
            objJSON.optInt("rewardPlayingStyle", 0);
            objJSON.optInt("rewardCompleteStyle", 0);
            trackingExtInfo = objJSON.optString("trackingExtInfo", "");
            fling = objJSON.optInt("fling", 0);

            // Appends the trailing ';' so the value can be concatenated as further key:value
            // segments; "a:1" becomes "a:1;" and "a:1;" is left as it is.
            if (!TextUtils.isEmpty(trackingExtInfo) && !trackingExtInfo.endsWith(";")) {
                trackingExtInfo = trackingExtInfo + ";";
            }
            objJSON.optJSONObject("adConfigInfo");
            thirdHeaders = SspUtils.jsonToStringMap(objJSON.optJSONObject("thirdHeader"));
            // Falls back to "account" for the name and to "portrait" for the icon when the primary
            // keys are empty.
            appName = getCreativeObject().optString("appName");
            if (AppUtils.isEmpty(appName)) {
                appName = getCreativeObject().optString("account");
            }
            appIcon = getCreativeObject().optString("appIcon");
            if (AppUtils.isEmpty(appIcon)) {
                appIcon = getCreativeObject().optString("portrait");
            }

            // 读取奖励默认配置
            String adConfigInfo = objJSON.optString("adConfigInfo", "");
            if (!TextUtils.isEmpty(adConfigInfo)) {
                try {
                    final JSONObject obj = new JSONObject(adConfigInfo);
                    rewardPopStyle = obj.optInt("rewardPopStyle", 0);
                    rewardLoadTimes = obj.optInt("rewardLoadTimes", 0);
                    rewardTimes = obj.optInt("rewardTimes", 1);
                } catch (JSONException e) {
                    e.toString();
                }
            }

            JSONObject adExtras = objJSON.optJSONObject("adExtras");
            if (adExtras != null) {
                this.appInfo = adExtras.optJSONObject("appInfo");
                // An empty appInfo object is turned into null, so shouldShowAppInfo and getAppInfo
                // callers only need a null check.
                if (appInfo != null && appInfo.length() == 0) {
                    this.appInfo = null;   // set null for easy judge.
                }

                this.adExtrasJson = adExtras.toString();
            }

            clickThroughUrl = objJSON.optString("clickThroughUrl");
            // Maps server codes to action types: "0" (also the default) and "1" give DEFAULT, "11"
            // DIRECT_DOWNLOAD, "14" DEEPLINK, "67" REGISTRATION, and anything else UNKNOWN.
            final String clickThroughType = objJSON.optString("clickThroughType", "0");
            if ("0".equals(clickThroughType) || "1".equals(clickThroughType)) {
                this.clickThroughType = AdActionType.DEFAULT;
            } else if ("11".equals(clickThroughType)) {
                this.clickThroughType = AdActionType.DIRECT_DOWNLOAD;
            } else if ("14".equals(clickThroughType)) {
                this.clickThroughType = AdActionType.DEEPLINK;
            } else if ("67".equals(clickThroughType)) {
                this.clickThroughType = AdActionType.REGISTRATION;
            } else {
                this.clickThroughType = AdActionType.UNKNOWN;
            }
            // Downgrades DEFAULT to UNKNOWN when there is nothing to open: not a download type, no
            // click URL and no html render type. optString returns an empty string for a missing
            // key, so isEmpty does not see null here.
            if (AdActionType.DEFAULT == this.clickThroughType && !isDownloadAction()
                    && clickThroughUrl.isEmpty()
                    && !TextUtils.equals("html", getRenderType())) {
                this.clickThroughType = AdActionType.UNKNOWN;
            }

            // Seconds become milliseconds. A positive duration inside the creative overrides the
            // outer one; outer 15 and creative 20 give 20000.
            duration = objJSON.optInt("duration", 0) * 1000;
            if (creativeObject != null) {  // 如果创意 JSON 中有单独指定 duration，则忽略外面的值
                int tmp = creativeObject.optInt("duration", -1);
                if (tmp > 0) {
                    duration = tmp * 1000;
                }
            }

            // REWARD keeps negative values, so a missing skipTime gives -1000. Other types default
            // to 5 and replace negatives with 5: -3 gives 5000 and 8 gives 8000.
            if (AdType.REWARD.equals(adType)) {  // 激励广告使用-1作为跳过默认值
                skipTime = objJSON.optInt("skipTime", -1) * 1000;
            } else {
                skipTime = objJSON.optInt("skipTime", 5); // 默认5秒
                if (skipTime < 0) {
                    skipTime = 5;
                }
                skipTime = skipTime * 1000; // 单位由秒转为毫秒
            }

            // A plain number is seconds, for example "4" gives 4000. A value with "%" is a share
            // of the final duration, for example "50%" with duration 30000 gives 15000. Negative
            // or unparsable values leave impressionMillis at -1.
            final String impressionTime = objJSON.optString("impressionTime");
            if (!AppUtils.isEmpty(impressionTime)) {
                try {
                    if (!impressionTime.contains("%")) {
                        final int val = Integer.parseInt(impressionTime);
                        if (val >= 0) {
                            impressionMillis = val * 1000;
                        }
                    } else {
                        int val = Integer.parseInt(impressionTime.replace("%", ""));
                        if (val >= 0) {
                            impressionMillis = duration * val / 100;
                        }
                    }
                } catch (Exception e) {
                    // malformed value: keep the default
                }
            } else {
                // Billing points are read only when impressionTime is empty, so an order with an
                // impressionTime keeps billingAp at 5000 and billingCp at 0.
                JSONObject impTiming = objJSON.optJSONObject("billingPoint");
                if (impTiming != null) {
                    // Also seconds; a "billingPoint" object without "ap" gives 5000.
                    billingAp = impTiming.optInt("ap", 5) * 1000; // 单位是毫秒
                    billingCp = impTiming.optInt("cp", 0) * 1000;
                }
            }

            // The "thirdParty" tracker is always registered here. The nested tracking object adds
            // up to three more, each only when parseTracker returns a tracker for its key.
            trackingMap.put("thirdParty", new ThirdPartyTracker(objJSON));
            JSONObject iqiyiTracking = objJSON.optJSONObject("iqiyiTracking");
            if (iqiyiTracking != null) {
                final BaseTracker cupidTracker = TrackingUrlUtils.parseTracker("cupidTracking", iqiyiTracking);
                if (cupidTracker != null) {
                    trackingMap.put("cupidTracking", cupidTracker);
                }
                final BaseTracker adxTracker = TrackingUrlUtils.parseTracker("adxTracking", iqiyiTracking);
                if (adxTracker != null) {
                    trackingMap.put("adxTracking", adxTracker);
                }

                final BaseTracker qilinTracker = TrackingUrlUtils.parseTracker("qilinTracking", iqiyiTracking);
                if (qilinTracker != null) {
                    trackingMap.put("qilinTracking", qilinTracker);
                }
            }

            trackingParams.put("orderItemType", "" + orderItemType);
            trackingParams.put("impressionId", impressionId);
            // For video creatives this is the creative's "background"; otherwise it is the media
            // URL chosen above.
            final String coverUrl = getCoverUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                trackingParams.put("coverUrl", coverUrl);
            }

            // Taken from transparentEventUrls under the start event's key and stored as its string
            // form.
            final Object startObj = getTrackerValue(TrackingEvent.TRACKING_START);
            if (startObj != null) {
                trackingParams.put("startUrl", String.valueOf(startObj));
            }
            trackingParams.put("price", price);
            if (rewardAmount > 0) {
                trackingParams.put("rewardAmount", "" + rewardAmount);
            }

            // For REWARD orders, each call of parseFromJson sends one report with the verification
            // flag, the reward count, buildSspInfo, the raw event URLs and the chosen media URL.
            if (AdType.REWARD.equals(adType)) {
                // 开始上报激励广告的相关数据
                final AdStatsReporter reporter = AdStatsReporter.getInstance();
                final String verify = "verify:";
                final String count = "count:";
                reporter.report(index, verify, verifyByServer, count, rewardTimes,
                        buildSspInfo(), objJSON.optJSONObject("transparentEventUrls"), videoUrl);
            }
        } else {
            errorReason = "no_url";
        }
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public synchronized void setLastPlayTime(long timeInSeconds) {
        lastPlayTime = timeInSeconds;
    }

    /**
     * Inclusive, so an order is still valid at the exact millisecond of validUntil.
     */
    public boolean isNotExpired() {
        return validUntil >= System.currentTimeMillis();
    }

    /**
     * ROLL ads always return impressionMillis, even -1. Others use impressionMillis once it is
     * set; otherwise they use billingAp while showCount is 0 and billingCp after that. Example:
     * non-roll, no impressionTime and default billing give 5000 on the first show and 0 after
     * incrementShowCount.
     */
    public int getImpressionDelay() {
        return !AdType.ROLL.equals(adType) && impressionMillis < 0 ? (showCount > 0 ? billingCp : billingAp) : impressionMillis;
    }

    /**
     * Starts from the creative's "buttonTitle". For DEEPLINK with an "apkName", "dlButtonTitle"
     * wins, or else a fixed prefix joined to appName. If the title is still empty, a fixed title
     * is chosen, one for DIRECT_DOWNLOAD and another for every other type.
     */
    @NonNull
    public String getButtonTitle() {
        String buttonTitle = null;
        if (creativeObject != null) {
            buttonTitle = creativeObject.optString("buttonTitle");
            if (AdActionType.DEEPLINK.equals(clickThroughType)
                    && AppUtils.isNotEmpty(creativeObject.optString("apkName"))) {
                final String dlButtonTitle = creativeObject.optString("dlButtonTitle");
                if (!TextUtils.isEmpty(dlButtonTitle)) {
                    buttonTitle = dlButtonTitle;
                } else if (!TextUtils.isEmpty(appName)) {
                    buttonTitle = "\u53bb" + appName;
                }
            }
        }
        if (AppUtils.isEmpty(buttonTitle)) {
            if (AdActionType.DIRECT_DOWNLOAD.equals(clickThroughType)) {
                buttonTitle = "\u7acb\u5373\u4e0b\u8f7d";
            } else {
                buttonTitle = "\u4e86\u89e3\u8be6\u60c5";
            }
        }
        return buttonTitle;
    }

    public AdSlotGroup getAdSlot() {
        return adGroup;
    }

    public String getTimePosition() {
        return timePosition;
    }

    /**
     * firstDownloadType 6 with a package name returns 6. Otherwise downloadToolType 0 gives 1 and
     * 1 gives 2, values of 2 and above are returned as they are, and negatives move up by one (-1
     * gives 0).
     */
    public int getDownloadTypeCode() {
        if (this.firstDownloadType == 6 && AppUtils.isNotEmpty(this.downloadPackageName)) {
            return this.firstDownloadType;
        }
        return downloadToolType <= 1 ? downloadToolType + 1 : downloadToolType;
    }

    public Long getDspId() {
        return dspId;
    }

    public Map<String, String> getThirdHeaders() {
        return thirdHeaders;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * Requires both the flag set by a video branch of parseFromJson and a non-empty URL.
     */
    public boolean hasVideo() {
        return isVideo && !TextUtils.isEmpty(videoUrl);
    }

    public int getLastClickPoint() {
        return this.lastClickPoint;
    }

    /**
     * Pre-increment, so the first call returns 1; this moves getImpressionDelay from billingAp to
     * billingCp.
     */
    public int incrementShowCount() {
        return ++showCount;
    }

    public int getActionType() {
        return actionType;
    }

    public int getRewardTimes() {
        return rewardTimes;
    }

    /**
     * @return app name if it is not empty, otherwise the creative id.
     */
    public final String getDisplayName() {
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        return creativeId;
    }

    @NonNull
    /** 由广告组类型、当前广告的时间点与组内各广告的时间点组成的 key */
    public String buildTrackingKey() {
        final StringBuilder sb = new StringBuilder();
        sb.append(adGroup.getType()).append(":").append(timePosition.replaceAll(",", "")).append(":");
        final List<String> positions = new ArrayList<>();
        final List<AdOrderInfo> ads = adGroup.ads;
        if (ads != null && !ads.isEmpty()) {
            for (AdOrderInfo child : ads) {
                positions.add(child.timePosition.replaceAll(",", ""));
            }
        }

        sb.append(SspUtils.joinList(positions, "|"));
        return sb.toString();
    }

    /**
     * adPbCustomInfo is appended as it is after the trailing ';', so it should already be in
     * key:value; form.
     */
    public String buildSspInfo() {
        return "sspazId:" + adGroup.getAdZoneId() + ";sspadt:" + adType.getCode() + ";" + adPbCustomInfo;
    }

    /**
     * deliverType 6 adds the guide time; duration 15000 with guide 3000 gives 18000.
     */
    public int getPlayDuration() {
        return deliverType == 6 ? duration + guideShowDuration : duration;
    }

    @NonNull
    public String getAppIcon() {
        return appIcon;
    }

    public int getExtraFeInrc() {
        return extraFeInrc;
    }

    public void setExtraFeInrc(int extraFeInrc) {
        this.extraFeInrc = extraFeInrc;
    }

    @NonNull
    public String getClickCountDownTitle() {
        return clickCountDownTitle;
    }

    public List<AdOrderInfo> getChildren() {
        // Returns the group's emptyAds list itself, the same list updatePrice walks.
        return adGroup.emptyAds;
    }

    public boolean isFling() {
        return fling == 1;
    }

    @NonNull
    public String getBestVideoUrl() {
        // Prefers the H.265 URL when one was parsed and falls back to videoUrl.
        return !TextUtils.isEmpty(h265Url) ? h265Url : videoUrl;
    }

    public boolean isShowDownloadDialog() {
        return downloadShowDialog == 1;
    }

    /**
     * For orderItemType 7 the markup comes from the request's extras under adnTokenKey, and is ""
     * when there is no request; other types use the parsed "adm".
     */
    public String getCreativeAdm() {
        if (orderItemType == 7) {
            final AdRequest slot = getSlotInfo();
            return slot != null ? slot.getExtra(adnTokenKey) : "";
        }
        return adm;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public int getShowDuration() {
        return duration;
    }

    /**
     * Replaces any existing "cupidTracking" tracker with one that fires only on impression and
     * overwrites timePosition from "w". The caller's params are put after the JSON ones, so they
     * win on duplicate keys.
     */
    public void parseCupidTracking(@NonNull JSONObject objJSON, Map<String, Object> params) {
        timePosition = objJSON.optString("w");
        Map<String, TrackingUrlProvider> trackingMap = this.trackingMap;
        BaseTracker tracker = new BaseTracker();
        tracker.eventNames.add(TrackingEvent.TRACKING_IMPRESSION.getName());
        tracker.params = SspUtils.jsonToMap(objJSON);
        tracker.params.putAll(params);
        trackingMap.put("cupidTracking", tracker);
    }

    public int getOrientation() {
        return creativeOrientation;
    }

    public String getTrackingExtInfo() {
        return trackingExtInfo;
    }

    /**
     * Returns "" when there is no creative, because getCreativeObject supplies an empty object.
     */
    public String getRenderType() {
        return getCreativeObject().optString("renderType");
    }

    //视频地址
    @NonNull
    public String getVideoUrl() {
        return videoUrl;
    }

    @NonNull
    public String getAdExtrasJson() {
        return adExtrasJson;
    }

    @NonNull
    public String getExitDialogTitle() {
        return exitDialogTitle;
    }

    public int getVerifyAdvanceTime() {
        return verifyAdvanceTime;
    }

    @NonNull
    public String getCoverUrl() {
        // Reads creativeObject directly; isVideo is set only by branches that run with a non-null
        // creative, so the video path has one here.
        return isVideo ? creativeObject.optString("background") : videoUrl;
    }

    public AdType getAdType() {
        return adType;
    }

    @NonNull
    public String getErrorReason() {
        return errorReason;
    }

    @Nullable
    public JSONObject getAppInfo() {
        return appInfo;
    }

    public boolean isMiniDrama() {
        // buildAdTunnelData sends albumId for value 1 and tvId for value 2.
        return isMiniDrama == 1 || isMiniDrama == 2;
    }

    @NonNull
    public String getAppName() {
        return appName;
    }

    public int getRewardPopStyle() {
        return rewardPopStyle;
    }

    @Nullable
    public Object getExtra(AdExtraKey key) {
        return extras.get(key);
    }

    public String getDspName() {
        return dspName;
    }

    public int getOrder() {
        return order;
    }

    public int getSkipTime() {
        return skipTime;
    }

    /**
     * Like getEarliestReward but without the click timing.
     */
    public int getMinRewardTiming() {
        return Math.min(rewardTiming, duration);
    }

    public void setNativeState(int nativeState) {
        this.nativeState = nativeState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public final JSONObject buildTrackingJson(TrackingEvent event) throws Exception {
        JSONObject obj = new JSONObject();
        for (Map.Entry<String, TrackingUrlProvider> entry : trackingMap.entrySet()) {
            final TrackingUrlProvider tracker = entry.getValue();
            if (tracker == null) {
                continue;
            }

            final List<String> tks = tracker.getEtiUrls(event, this);
            if (tks != null && !tks.isEmpty()) {
                obj.putOpt(entry.getKey(), SspUtils.toJsonArray(tks));
            }
        }
        return obj;
    }

    @Nullable
    public JSONObject getUiConfig() {
        return uiConfig;
    }

    public int getWebViewInterceptor() {
        return webViewInterceptor;
    }

    public boolean shouldShowAppInfo() {
        // Both the server flag and a non-empty appInfo (empty objects were nulled during parsing)
        // are required.
        return needShowAppInfo == 1 && appInfo != null;
    }

    @NonNull
    public String buildAdTunnelData() {
        if (!AppUtils.isEmpty(adTunnelData)) {
            return adTunnelData;
        }

        final JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            if (!TextUtils.isEmpty(trackingExtInfo)) {
                stringer.key("trackingExtInfo").value(trackingExtInfo);
            }
            // Mini-drama orders carry impression, album and conversion data; all other orders
            // carry download fields, extra parameters, three download-stage tracking arrays and a
            // pingback.
            if (isMiniDrama()) {
                stringer.key("impression_id").value(impressionId);
                stringer.key("album_id").value(isMiniDrama == 1 ? albumId : tvId);
                stringer.key(TrackingEvent.TRACKING_CONVERSION.getKey()).value(buildTrackingJson(TrackingEvent.TRACKING_CONVERSION));
            } else {
                stringer.key("downloadToolType").value(downloadToolType);
                stringer.key("firstDownloadType").value(firstDownloadType);
                stringer.key("downloadPackageName").value(downloadPackageName);
                stringer.key("downloadDeepLink").value(downloadDeepLink);
                JSONObject extraJSON = new JSONObject();
                try {
                    // fe_inrc is sent as a string, for example extraFeInrc 2 gives "2".
                    extraJSON.put("fe_inrc", String.valueOf(extraFeInrc));    //上报额外参数
                } catch (JSONException e) {
                    AdLogger.error("iad_ad", "constructExtraJson(): ", e);
                }
                stringer.key("extraJson").value(extraJSON);
                stringer.key(TrackingEvent.TRACKING_DOWNLOAD.getKey()).value(buildTrackingJson(TrackingEvent.TRACKING_DOWNLOAD));
                stringer.key(TrackingEvent.TRACKING_DOWNLOADED.getKey()).value(buildTrackingJson(TrackingEvent.TRACKING_DOWNLOADED));
                stringer.key(TrackingEvent.TRACKING_INSTALLED.getKey()).value(buildTrackingJson(TrackingEvent.TRACKING_INSTALLED));

                String pingback = TrackEventReporter.buildPingback(this);
                stringer.key("pingback").value(pingback);
            }
            stringer.endObject();

            adTunnelData = stringer.toString();
            return adTunnelData;
        } catch (Exception ex) {
            AdLogger.error("iad_ad", "getAdTunnelData(): ", ex);
        }
        return "";
    }

    @Nullable
    public AdRequest getSlotInfo() {
        // Returns null when there is no group, unlike buildTrackingKey, buildSspInfo and
        // buildOrderKey, which dereference adGroup directly.
        return adGroup != null ? adGroup.request : null;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Map<String, String> getTrackingParams() {
        return trackingParams;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public Object getTrackerValue(TrackingEvent url) {
        // Looks up the event's key in transparentEventUrls; null before the second parse stage or
        // when the key is absent.
        return transparentEventUrls != null ? transparentEventUrls.get(url.getKey()) : null;
    }

    public boolean isSpecialIndustry() {
        // Requires both the DEFAULT click type and industry id 3014.
        return AdActionType.DEFAULT.equals(clickThroughType) && priIndustryId == 3014;
    }

    public synchronized long getLastPlayTime() {
        return lastPlayTime;
    }

    public String getTvId() {
        return tvId;
    }

    public int getRewardLoadTimes() {
        return rewardLoadTimes;
    }

    public int getDownloadToolType() {
        return downloadToolType;
    }

    /**
     * Seeded by the display name's hash, so the same ad always gets the same value, one of 4.5,
     * 4.6, 4.7, 4.8 or 4.9. getDisplayName must not return null.
     */
    public float getRandomRating() {
        return 4.5f + new Random(getDisplayName().hashCode()).nextInt(5) / 10f;
    }

    public int getRandomSeed() {
        // nextInt(999) gives 0 to 998, so the result runs from 10 to 9980010 in steps of 10000,
        // again stable per display name.
        return 10 + 10000 * (new Random(getDisplayName().hashCode()).nextInt(999));
    }

    public int getRandomRewardDelay() {
        // Both generators use the same seed and take their first draw, so the result is fixed per
        // ad: (seed / 100) times 5 to 18. Example: seed 10010 gives 100 times a value in that
        // range.
        return (getRandomSeed() / 100) * (5 + (new Random(getDisplayName().hashCode()).nextInt(14)));
    }

    public int[] getVideoTimeoutConfig() {
        return videoPlayerTimeOutConfig;
    }

    public String getPlayerLink() {
        return playerLink;
    }

    public String getAutoOpenUrl() {
        return autoOpenUrl;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setPlayProgress(int currentPosition) {
        playProgress.set(currentPosition);
    }

    // 线程安全：无需调用方手动 sync
    public synchronized boolean markEventFired(TrackEventType eventType) {
        // Returns true only the first time a type is marked since the last resetEventMask. Java
        // uses only the low six bits of a long shift count, so only orders 0 to 63 map to distinct
        // bits.
        long mask = 1L << eventType.order;
        boolean needFire = (firedEventMask & mask) == 0;
        firedEventMask |= mask;
        return needFire;
    }

    public boolean isDownloadAction() {
        // Types 4, 5, 7 and 8 count as download orders; they also let parseFromJson read the
        // second stage without a media URL.
        return orderItemType == 4 || orderItemType == 8 || orderItemType == 7 || orderItemType == 5;
    }

    public boolean isRollAd() {
        // True for the "roll" template or deliverType 6, independent of adType.
        return "roll".equals(templateType) || 6 == deliverType;
    }

    public synchronized boolean markTrackerFired(TrackingEvent tracker) {
        // Returns true only on the first mark of each tracker; no method here clears trackedMask.
        boolean needFire = (trackedMask & tracker.getMask()) == 0L;
        trackedMask |= tracker.getMask();
        return needFire;
    }

    public int getNativeState() {
        return orderItemType;
    }

    public int getRenderStyle() {
        return renderStyle;
    }

    @NonNull
    public String getLpSdkUrl() {
        return lpSdkUrl;
    }

    @NonNull
    public JSONObject getCreativeObject() {
        return creativeObject != null ? creativeObject : new JSONObject();
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getRewardedCountDownTitle() {
        return rewardedCountDownTitle;
    }

    @Nullable
    public ClickArea getClickArea() {
        Object obj = extras.get(AdExtraKey.KEY_CLICK_AREA);
        if (obj == null) return null;
        if (obj instanceof ClickArea) {
            return (ClickArea) obj;
        }
        return null;
    }

    public AdActionType getClickThroughType() {
        return clickThroughType;
    }

    /**
     * Shares trackedMask with markTrackerFired, so it turns true once the impression tracker has
     * been marked.
     */
    public synchronized boolean hasImpressionFired() {
        return (trackedMask & TrackingEvent.TRACKING_IMPRESSION.getMask()) != 0L;
    }

    public int getBillingClickTimes() {
        return billingClickTimes;
    }

    @NonNull
    public String buildOrderKey() {
        String key = adGroup.getType() + "||" + dspId + "||" + orderItemId + "||" + creativeId + "||";
        return new StringBuilder().append(key).append(!AppUtils.isEmpty(templateType) ? templateType : creativeType).toString();
    }

    public void setExtra(AdExtraKey key, Object value) {
        // Null values remove the key, because the concurrent map does not accept null values.
        if (value == null) {
            this.extras.remove(key);
        } else {
            extras.put(key, value);
        }
    }

    /**
     * Get mapped tracking value by event.
     *
     * @param event event to be interested.
     * @return tracking urls of the tracker under trackKey, or null if there is no such tracker.
     */
    public List<String> getTrackingValues(String trackKey, TrackingEvent event) {
        // Returns null when no tracker is registered under trackKey; otherwise whatever the
        // tracker returns for the event.
        TrackingUrlProvider tracker = trackingMap.get(trackKey);
        return tracker != null ? tracker.getTrackingUrls(event, this) : null;
    }

    public int[] getTrackingTimeouts() {
        return trackingTimeouts;
    }

    public int getZeroValue() {
        return 0;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setDurationIfUnset(int defDuration) {
        // Zero and negative durations both count as unset.
        if (duration <= 0) {
            duration = defDuration;
        }
    }

    public boolean isPriceValid() {
        return priceValid;
    }

    /**
     * Marks the price invalid and stores the notice's "price", with 0.0 passed to toFloat as the
     * fallback. Non-standalone orders also apply the same notice to every order in the group's
     * emptyAds list.
     */
    public void updatePrice(Map<String, Object> notice) {
        priceValid = false;
        priceFloat = SspUtils.toFloat(notice.get("price"), 0.0F);
        if (standalone) {
            return;
        }

        final List<AdOrderInfo> ads = adGroup.emptyAds;
        if (ads != null) {
            for (AdOrderInfo child : ads) {
                child.updatePrice(notice);
            }
        }
    }

    /**
     * Restores validity for this order only; unlike updatePrice it does not reach the group's
     * other orders.
     */
    public void resetPrice(Map<String, Object> notice) {
        priceValid = true;
        priceFloat = SspUtils.toFloat(notice.get("price"), 0.0F);
    }

    @NonNull
    public String getExtraString(AdExtraKey key) {
        Object obj = extras.get(key);
        if (obj == null) return "";
        if (obj instanceof ClickArea) {
            return ((ClickArea) obj).getKey();
        }
        return String.valueOf(obj);
    }

    public String getAdnCodeId() {
        return adnCodeId;
    }

    public int getVerifyByServer() {
        return verifyByServer;
    }

    public Float getPrice() {
        return priceFloat;
    }

    public int getGuideDuration() {
        return this.guideShowDuration;
    }

}
