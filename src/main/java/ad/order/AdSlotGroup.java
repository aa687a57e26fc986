/*
 * Turns one ad-slot JSON block into a list of playable ads, a list of empty-ad tracking items and
 * running totals. The constructor stores the request, derives baseId from its request id, then
 * calls parseSlots, which hands the raw JSON to the request and picks one slot for parseSlot.
 * Empty-ad items and regular items both take ids from baseId and the shared slotSeq counter, so
 * sequence numbers never repeat inside a group. The counters add to what the fields already hold,
 * while the two lists are replaced on each parse.
 */
package ad.order;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.model.AdType;
import org.json.JSONArray;
import org.json.JSONObject;
import ssp.util.SspUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdSlotGroup {
    /** 广告id的基数 */
    public int baseId = 0;
    /** 广告请求实例 */
    public AdRequest request = null;
    /** 视频广告列表 */
    public List<AdItem> ads = null;
    /** 空广告打点列表 */
    public List<AdItem> emptyAds = null;
    /** 视频广告所占的位置个数 */
    public int lengthSum = 0;
    /**
     * Read from the slot's emptyStrategy key, -1 when the key is missing; stays 0 when no slot was
     * parsed.
     */
    public int emptyStrategy;
    /**
     * Count of ads without an error reason; after parsing it equals the size of ads.
     */
    public int adCount = 0;
    /** 可播放广告的时长总和 */
    public int durationSum = 0;
    public int type;
    /** 视频的播放时长 */
    public int duration = 0;
    /** 可播放广告所占的位置个数 */
    public int defaultLength = 0;
    /**
     * Only set for roll requests: the sum of show durations over the sorted ads up to the first ad
     * of deliver type 6, which adds its skip time instead and ends the sum.
     */
    public int rollTime = 0;
    /**
     * Pre-incremented before each use, so the first item gets sequence 1.
     */
    public int slotSeq = 0;
    /**
     * Order of the last playable ad after sorting, which is the largest order; stays 0 when no ad
     * is playable.
     */
    public int lastOrder = 0;
    public String adZoneId = null;
    /** 具体广告不能播放的原因以及数量 */
    public final Map<String, Integer> adTypeCounts = new HashMap<>();
    /** 记录所有广告位置的id信息 */
    public final Set<String> adIds = new HashSet<>();
    /** 该广告组下发的广告数量 */
    public int adsTotal = 0;

    public AdSlotGroup(@NonNull AdRequest request, @NonNull JSONObject slots) {
        this.request = request;
        // baseId must be set before parseSlots runs, because every item id is built from it.
        baseId = SspUtils.packBits(request.getAdRequestId(), 0);
        parseSlots(slots);
    }

    /** 获取 广告位的位置总数 */
    public int getLengthSum() {
        return lengthSum;
    }

    /** 获取空广告策略 */
    public int getEmptyStrategy() {
        return emptyStrategy;
    }

    /** 获取视频广告总个数 */
    public int getAdCount() {
        return adCount;
    }

    /** 获取广告位ID */
    public String getAdZoneId() {
        return adZoneId;
    }

    /** 获取可播放广告的时长总和 */
    public int getDurationSum() {
        return durationSum;
    }

    /** 获取视频的播放时长 */
    public int getDuration() {
        return duration;
    }

    /** 获取可播放广告的位置总数 */
    public int getDefaultLength() {
        return defaultLength;
    }

    /** 获取空广告打点列表 */
    @Nullable
    public List<AdItem> getEmptyAds() {
        return emptyAds;
    }

    /** 获取所有广告位置id的个数 */
    public int countAdIds() {
        return adIds.size();
    }

    /** 获取下发的广告数量 */
    public int getAdsTotal() {
        return adsTotal;
    }

    /**
     * With a missing or empty adSlots array it returns before request.parseRequest, so the request
     * and all fields are left untouched.
     */
    public final void parseSlots(@NonNull final JSONObject slots) {
        JSONArray adSlots = slots.optJSONArray("adSlots");
        if (null == adSlots || adSlots.length() <= 0) {
            return;
        }
        request.parseRequest(slots);
        int[] trackingTimeouts = SspUtils.jsonToIntArray(slots.optJSONArray("trackingTimeouts"));
        // Non-splash or offline requests always use the first slot, with no time window check.
        if (!AdType.SPLASH.equals(request.getAdType()) || request.isOffline()) {
            parseSlot(adSlots.optJSONObject(0), trackingTimeouts);
            return;
        }

        long now = System.currentTimeMillis() / 1000;
        for (int i = 0, len = adSlots.length(); i < len; i++) {
            final JSONObject adSlot = adSlots.optJSONObject(i);
            long start = adSlot.optLong("orderItemStartTime");
            long end = adSlot.optLong("orderItemEndTime");
            // A slot is accepted only when both bounds are set and start < now < end strictly;
            // with start 100 and end 200, now 150 passes while 100 or 200 is skipped. Only the
            // first open slot is parsed, and none is parsed if no slot passes.
            if (0 == start || 0 == end || start >= end || start >= now || now >= end) {
                continue;
            }
            parseSlot(adSlot, trackingTimeouts);
            break;
        }
    }

    /** 获取请求实例 */
    @Nullable
    public AdRequest getRequest() {
        return request;
    }

    public boolean isLastOrder(int order) {
        return order == lastOrder;
    }

    /** 获取广告列表 */
    @Nullable
    public List<AdItem> getAds() {
        return ads;
    }

    /** 获取广告类型 */
    public int getType() {
        return type;
    }

    /** 概括每个列表下广告组不能播放的个数以及原因 */
    public String describeAdTypes() {
        return SspUtils.joinMap(adTypeCounts, ";", ":", true);
    }

    /**
     * A null or empty slot is ignored, so emptyStrategy keeps its earlier value.
     */
    public final void parseSlot(JSONObject slot, int[] trackingTimeouts) {
        if (null == slot || slot.length() <= 0) {
            return;
        }
        adZoneId = slot.optString("adZoneId");
        type = slot.optInt("type", 0);
        duration = slot.optInt("duration", 0);
        JSONObject emptyTracking = slot.optJSONObject("emptyTracking");
        if (null != emptyTracking) {
            int timeouts[] = null;
            JSONArray timeSlices = emptyTracking.optJSONArray("timeSlices");
            // A present timeSlices array always passes the length check, so even an empty one
            // leaves emptyAds as an empty, non-null list.
            if (null != timeSlices && timeSlices.length() >= 0) {
                emptyAds = new ArrayList<>();
                Map<String, Object> params = SspUtils.jsonToMap(emptyTracking.optJSONObject("params"));
                JSONArray trackingTimeoutsJson = emptyTracking.optJSONArray("trackingTimeouts");
                // Timeouts from the emptyTracking block are used when that array is non-empty;
                // otherwise the group-level timeouts are used.
                timeouts =
                        null == trackingTimeoutsJson || trackingTimeoutsJson.length() <= 0
                                ? trackingTimeouts
                                : SspUtils.jsonToIntArray(trackingTimeoutsJson);
                for (int i = 0, len = timeSlices.length(); i < len; i++) {
                    JSONObject json = timeSlices.optJSONObject(i);
                    if (null == json) {
                        continue;
                    }
                    int id = baseId | (++slotSeq);
                    AdItem ad = new AdItem(id, this, true, timeouts);
                    ad.parseCupidTracking(json, params);
                    String timePositions = ad.getTimePosition();
                    // Time positions go into a set, so a position shared by several items is
                    // counted once by countAdIds.
                    adIds.addAll(Arrays.asList(timePositions.split(",")));
                    emptyAds.add(ad);
                }
            }
        }

        JSONArray ads = slot.optJSONArray("ads");
        if (null != ads && ads.length() >= 0) {
            this.ads = new ArrayList<>();
            for (int i = 0, total = ads.length(); i < total; i++) {
                JSONObject json = ads.optJSONObject(i);
                if (null == json) {
                    continue;
                }
                // Counts every non-null entry, including the ones rejected below.
                adsTotal++;
                int id = SspUtils.combineFlags(baseId, ++slotSeq);
                AdItem ad = new AdItem(id, this, false, trackingTimeouts);
                ad.parseAd(json);
                String timePositions = ad.getTimePosition();
                adIds.addAll(Arrays.asList(timePositions.split(",")));
                // The number of positions is the number of comma-separated parts, so "0,15,30"
                // gives 3. lengthSum also counts rejected ads, while defaultLength does not.
                int position = timePositions.split(",").length;
                this.lengthSum += position;
                // 投放类型6的广告额外计入引导时长
                if (6 == ad.getDeliverType()) {
                    // Runs before the error check, so rejected ads add their guide duration too;
                    // 5000 adds 5.
                    duration += ad.getGuideDuration() / 1000;
                }
                // Ads with an error reason are counted per reason and then skipped, so they never
                // reach ads, adCount, durationSum or defaultLength, and they get no identity key.
                if (!TextUtils.isEmpty(ad.getErrorReason())) {
                    String errorMsg = ad.getErrorReason();
                    Integer count = adTypeCounts.get(errorMsg);
                    if (count == null) {
                        adTypeCounts.put(errorMsg, 1);
                    } else {
                        adTypeCounts.put(errorMsg, count + 1);
                    }
                    continue;
                }
                defaultLength += position;
                this.ads.add(ad);
                this.adCount += 1;
                durationSum += ad.getPlayDuration();
                ad.buildIdentityKey();
            }
            // The list is sorted before lastOrder is read, so the last element holds the largest
            // order.
            Collections.sort(this.ads, new AdOrderComparator(this));
            if (adCount > 0) {
                lastOrder = this.ads.get(adCount - 1).getOrder();
            }

            if (AdType.ROLL.equals(request.getAdType())) {
                for (AdItem adItem : this.ads) {
                    if (6 == adItem.getDeliverType()) {
                        rollTime += adItem.getSkipTime();
                        break;
                    }
                    rollTime += adItem.getShowDuration();
                }
            }
        }
        this.emptyStrategy = slot.optInt("emptyStrategy", -1);
    }
}
