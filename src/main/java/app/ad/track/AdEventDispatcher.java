/*
 * Routes ad lifecycle events for one AdOrderInfo to three sinks: third-party trackers through
 * Tracker, SSP statistics through TrackEventReporter, and AdStatsReporter. Callers reach it
 * through getInstance, then call dispatchAdEvent directly or through updateVideoProgress, which
 * turns playback progress into quartile and trueview events on the work executor. Most events are
 * gated per order by markTrackerFired or markEventFired before anything is sent. After the switch,
 * direct-download ads with a download URL may also register or update a DownloadManager task.
 * Creative-loading and download-lifecycle events have their own entry points that do not touch the
 * order's gates.
 */
package app.ad.track;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;
import java.util.Map;

import app.ssp.download.SwitchConfig;
import e1.TaskExecutor;
import f1.AdStatsReporter;
import ssp.util.AppContext;
import ssp.util.SspUtils;
import i0.DownloadManager;
import i0.DownloadRequest;
import r0.AppUtils;
import app.ad.model.AdActionType;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.AdType;
import app.ad.model.ClickArea;
import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;

// 核心adsdk事件分发, 包括impression, click, close, complete事件等
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AdEventDispatcher {

    public static volatile AdEventDispatcher instance;

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once the
     * instance is set, and the second null check inside the lock stops two racing first callers
     * from each creating an instance.
     */
    public static AdEventDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AdEventDispatcher.class) {
            if (instance == null) {
                instance = new AdEventDispatcher();
            }
        }
        return instance;
    }

    public void updateVideoProgress(@NonNull final AdOrderInfo adOrderInfo, final int progress) {
        // Progress is stored on the calling thread before the task is queued, so the stop handling
        // in dispatchAdEvent reads the latest value even if quartile work is still pending.
        adOrderInfo.setPlayProgress(progress);
        TaskExecutor.getWorkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Thresholds use integer division, so showDuration 10002 gives quarter 2500, mid
                // 5001 and three-quarter 7501. Progress 6000 is past the first two and dispatches
                // 1Q and MID. Every later update past a threshold dispatches again, so the mark
                // gates in dispatchAdEvent decide whether anything is reported twice.
                int showDuration = adOrderInfo.getShowDuration();
                if (progress > showDuration / 4) {
                    AdEventDispatcher.this.dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_1Q, null);
                }
                if (progress > showDuration / 2) {
                    AdEventDispatcher.this.dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_MID, null);
                }
                if (progress > (showDuration * 3) / 4) {
                    AdEventDispatcher.this.dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_3Q, null);
                }
                int impressionDelay = adOrderInfo.getImpressionDelay();
                // A negative impression delay turns off progress-driven trueview. A delay of 0
                // fires it on the first update.
                if (impressionDelay >= 0 && progress >= impressionDelay) {
                    AdEventDispatcher.this.dispatchAdEvent(adOrderInfo, AdEvent.AD_EVENT_TRUEVIEW, null);
                }
            }
        });
    }

    public void dispatchAdEvent(@NonNull AdOrderInfo adOrderInfo, AdEvent adEvent, Map<AdExtraKey, Object> map) {
        if (adOrderInfo == null) {
            return;
        }
        // Extras are merged into the order before the switch, so trackers fired below can read
        // values the caller just supplied.
        if (map != null) {
            adOrderInfo.putExtras(map);
        }
        // Cases are picked by raw enum ordinal, so reordering the AdEvent constants changes which
        // branch runs. Cases that end with break fall through to the direct-download step after
        // the switch. Cases that return skip it.
        switch (adEvent.ordinal()) {
            case 11:
                handleImpression(adOrderInfo);
                break;
            case 12: {
                // For roll ads, the start event also counts as the impression. The impression gate
                // inside handleImpression stops a second firing.
                if (AdType.ROLL.equals(adOrderInfo.getAdType())) {
                    handleImpression(adOrderInfo);
                }
                TrackingEvent trackingEvent = TrackingEvent.TRACKING_START;
                if (adOrderInfo.markTrackerFired(trackingEvent)) {
                    Tracker.getInstance().track(trackingEvent, adOrderInfo);
                }
                TrackEventType trackEventType = TrackEventType.AD_START;
                if (adOrderInfo.markEventFired(trackEventType)) {
                    TrackEventReporter.getInstance().reportEvent(trackEventType, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_START, null);
                }
                break;
            }
            case 13: {
                TrackingEvent trackingEvent2 = TrackingEvent.TRACKING_1Q;
                if (adOrderInfo.markTrackerFired(trackingEvent2)) {
                    Tracker.getInstance().track(trackingEvent2, adOrderInfo);
                }
                TrackEventType trackEventType2 = TrackEventType.AD_1Q;
                if (adOrderInfo.markEventFired(trackEventType2)) {
                    TrackEventReporter.getInstance().reportEvent(trackEventType2, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_1Q, null);
                }
                break;
            }
            case 14: {
                TrackingEvent trackingEventMid = TrackingEvent.TRACKING_MID;
                if (adOrderInfo.markTrackerFired(trackingEventMid)) {
                    Tracker.getInstance().track(trackingEventMid, adOrderInfo);
                }
                TrackEventType trackEventTypeMid = TrackEventType.AD_MID;
                if (adOrderInfo.markEventFired(trackEventTypeMid)) {
                    TrackEventReporter.getInstance().reportEvent(trackEventTypeMid, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_MID, null);
                }
                break;
            }
            case 15: {
                TrackingEvent trackingEvent3 = TrackingEvent.TRACKING_3Q;
                if (adOrderInfo.markTrackerFired(trackingEvent3)) {
                    Tracker.getInstance().track(trackingEvent3, adOrderInfo);
                }
                TrackEventType trackEventType3 = TrackEventType.AD_3Q;
                if (adOrderInfo.markEventFired(trackEventType3)) {
                    TrackEventReporter.getInstance().reportEvent(trackEventType3, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_3Q, null);
                }
                break;
            }
            case 16: {
                // Playback counts as complete when it stops within one second of the end. For
                // example, duration 30000 and progress 29200 give 30200 >= 30000, so the complete
                // path runs before the play-duration report.
                if (adOrderInfo.getShowDuration() <= adOrderInfo.getPlayProgress() + 1000) {
                    handleComplete(adOrderInfo);
                }
                TrackEventType trackEventType4 = TrackEventType.ST_VIDEO_PLAY_DURATION;
                if (adOrderInfo.markEventFired(trackEventType4)) {
                    adOrderInfo.getPlayProgress();
                    TrackEventReporter.getInstance().reportWithParams(trackEventType4, adOrderInfo, null);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_STOP, null);
                }
                // Roll ads keep their fired-event mask across a stop. Other ad types have it reset
                // here.
                if (!AdType.ROLL.equals(adOrderInfo.getAdType())) {
                    adOrderInfo.resetEventMask();
                }
                // Queued statistics are flushed at stop and close, the two points where the ad
                // leaves the screen.
                TrackEventReporter.getInstance().flush();
                break;
            }
            case 17:
                handleComplete(adOrderInfo);
                break;
            case 18: {
                TrackingEvent trackingEvent4 = TrackingEvent.TRACKING_TRUEVIEW;
                if (adOrderInfo.markTrackerFired(trackingEvent4)) {
                    adOrderInfo.setExtra(AdExtraKey.KEY_TRUEVIEW_TYPE, 1);
                    Tracker.getInstance().track(trackingEvent4, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_TRUEVIEW, null);
                }
                break;
            }
            case 20: {
                ClickArea clickArea = adOrderInfo.getClickArea();
                // Clicks are handled only when a click area with non-zero flags is present and the
                // click-through type is known. Otherwise nothing is reported and control goes
                // straight to the download step.
                if (clickArea != null && clickArea.getFlags() != 0 && !AdActionType.UNKNOWN.equals(adOrderInfo.getClickThroughType())) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // 500ms 内的重复点击忽略
                    if (currentTimeMillis - adOrderInfo.getLastPlayTime() <= 500) {
                        // This break leaves only the switch, so a debounced click still reaches
                        // the direct-download step below.
                        break;
                    }
                    // The timestamp is taken only for accepted clicks, so a burst of taps measures
                    // 500 ms from the last accepted one, not from the last tap.
                    adOrderInfo.setLastPlayTime(currentTimeMillis);
                    adOrderInfo.incrementShowCount();
                    // Flag 1 sends the click tracker. Without it, a CLOSE or NEGATIVE area counts
                    // as a close: splash and interstitial ads report an SSP close statistic, and
                    // other types fire the close tracker.
                    if (clickArea.hasFlag1()) {
                        Tracker.getInstance().track(TrackingEvent.TRACKING_CLICK, adOrderInfo);
                    } else if (ClickArea.CLOSE.equals(clickArea) || ClickArea.NEGATIVE.equals(clickArea)) {
                        if (AdType.SPLASH.equals(adOrderInfo.getAdType()) || AdType.INTERSTITIAL.equals(adOrderInfo.getAdType())) {
                            TrackEventReporter.getInstance().reportWithParams(TrackEventType.ST_CLOSE, adOrderInfo, null);
                        } else {
                            Tracker.getInstance().track(TrackingEvent.TRACKING_CLOSE, adOrderInfo);
                        }
                    }
                    if (clickArea.hasFlag4()) {
                        TrackEventReporter.getInstance().reportWithParams(TrackEventType.ST_CLICK, adOrderInfo, null);
                    }
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_CLICK, null);
                    // On roll ads, a click whose area has flag 2 also counts as a trueview. The
                    // view type comes from the click area, unlike the progress-driven trueview,
                    // which always records 1.
                    if (adOrderInfo.isRollAd() && clickArea.hasFlag2()) {
                        TrackingEvent trackingEvent5 = TrackingEvent.TRACKING_TRUEVIEW;
                        if (adOrderInfo.markTrackerFired(trackingEvent5)) {
                            adOrderInfo.setExtra(AdExtraKey.KEY_TRUEVIEW_TYPE, SspUtils.getViewType(clickArea));
                            Tracker.getInstance().track(trackingEvent5, adOrderInfo);
                            AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_TRUEVIEW, null);
                        }
                        break;
                    }
                    adOrderInfo.isRollAd();
                }
                break;
            }
            case 21: {
                TrackingEvent trackingEvent6 = TrackingEvent.TRACKING_CLOSE;
                // The close tracker is gated, so repeated close events send it once per mask. The
                // flush still runs on every close.
                if (adOrderInfo.markTrackerFired(trackingEvent6)) {
                    Tracker.getInstance().track(trackingEvent6, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_CLOSE, null);
                }
                TrackEventReporter.getInstance().flush();
                break;
            }
            case 24: {
                TrackingEvent trackingEvent7 = TrackingEvent.TRACKING_CONVERSION;
                if (adOrderInfo.markTrackerFired(trackingEvent7)) {
                    Tracker.getInstance().track(trackingEvent7, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_DEEPLINK, null);
                }
                break;
            }
            case 25: {
                TrackingEvent trackingEvent8 = TrackingEvent.TRACKING_INCENTIVETASK;
                if (adOrderInfo.markTrackerFired(trackingEvent8)) {
                    Tracker.getInstance().track(trackingEvent8, adOrderInfo);
                    TrackEventReporter.getInstance().reportEvent(TrackEventType.AD_REWARD, adOrderInfo);
                    AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_INCENTIVETASK, null);
                }
                break;
            }
            case 27:
                // External impression and close events send only the SSP statistic and return, so
                // they never touch the order's gates or the download step.
                TrackEventReporter.getInstance().reportEvent(TrackEventType.ST_EXT_IMPRESSION, adOrderInfo);
                return;
            case 29:
                TrackEventReporter.getInstance().reportEvent(TrackEventType.ST_EXT_CLOSE, adOrderInfo);
                return;
            default:
                break;
        }
        // 直接下载类广告: 曝光时登记下载任务, 点击时更新下载任务
        if (AdActionType.DIRECT_DOWNLOAD.equals(adOrderInfo.getClickThroughType()) && !TextUtils.isEmpty(adOrderInfo.getDownloadUrl())) {
            int downloadStatus = adOrderInfo.getDownloadStatus();
            if (SwitchConfig.isEnabled()) {
                // Task status starts at 5 and becomes 0 only when the order's download status is 0
                // and the event is an impression. Download status 5 with a click keeps 5. Any
                // other pairing of status and event returns without touching DownloadManager.
                int taskStatus = 5;
                if (downloadStatus == 0 && adEvent == AdEvent.AD_EVENT_IMPRESSION) {
                    taskStatus = 0;
                } else if (downloadStatus != 5 || adEvent != AdEvent.AD_EVENT_CLICK) {
                    return;
                }
                String apkName = adOrderInfo.getExtJson().optString("apkName");
                // Nothing is registered when the ext JSON has no apkName or that package is
                // already installed.
                if (!TextUtils.isEmpty(apkName) && !AppUtils.isAppInstalled(apkName)) {
                    Context context = AppContext.getContext();
                    // A new task carries package, ad id, URL and the chosen status. An existing
                    // task for the package is only sent the current download URL.
                    if (DownloadManager.getInstance(context).getTask(apkName) == null) {
                        DownloadManager.getInstance(context)
                                .insert(new DownloadRequest.Builder().setPackageName(apkName).setAdId(adOrderInfo.getAdId()).setUrl(adOrderInfo.getDownloadUrl()).setStatus(taskStatus).build());
                    } else {
                        DownloadManager.getInstance(context).update(new DownloadRequest.Builder().setUrl(adOrderInfo.getDownloadUrl()).build());
                    }
                }
            }
        }
    }

    public final void handleComplete(@NonNull AdOrderInfo adOrderInfo) {
        TrackingEvent trackingEvent = TrackingEvent.TRACKING_COMPLETE;
        // Tracker and SSP completion have separate gates, so one can fire even if the other
        // already has.
        if (adOrderInfo.markTrackerFired(trackingEvent)) {
            Tracker.getInstance().track(trackingEvent, adOrderInfo);
        }
        TrackEventType trackEventType = TrackEventType.AD_COMPLETE;
        if (adOrderInfo.markEventFired(trackEventType)) {
            TrackEventReporter.getInstance().reportEvent(trackEventType, adOrderInfo);
            AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_COMPLETE, null);
        }
        if (AdType.ROLL.equals(adOrderInfo.getAdType())) {
            // Trigger 1 lets a roll ad that is the last order in its slot fire impressions for all
            // children, which trigger 0 from handleImpression never does for roll ads.
            trackImpressions(adOrderInfo, 1);
        }
    }

    public void dispatchDownloadEvent(String tag, @NonNull String target, AdEvent adEvent, Map<AdExtraKey, Object> map) {
        // Ordinals 32 to 34 fire third-party download trackers, and 30 and 31 report only SSP
        // download status. Every event, including unmatched ordinals, reaches AdStatsReporter.
        int ordinal = adEvent.ordinal();
        if (ordinal == 32) {
            Tracker.getInstance().trackDownload(TrackingEvent.TRACKING_DOWNLOAD, target, map);
            // The download type is compared as text, so a missing key becomes "null" and skips the
            // ST_DOWNLOAD report.
            if (TextUtils.equals("0", String.valueOf(map.get(AdExtraKey.KEY_DOWNLOAD_TYPE)))) {
                TrackEventReporter.reportDownloadStatus(target, TrackEventType.ST_DOWNLOAD, map);
            }
        } else if (ordinal == 33) {
            Tracker.getInstance().trackDownload(TrackingEvent.TRACKING_DOWNLOADED, target, map);
        } else if (ordinal == 34) {
            Tracker.getInstance().trackDownload(TrackingEvent.TRACKING_INSTALLED, target, map);
        } else if (ordinal == 30) {
            TrackEventReporter.reportDownloadStatus(target, TrackEventType.ST_PRE_DOWNLOAD, map);
        } else if (ordinal == 31) {
            TrackEventReporter.reportDownloadStatus(target, TrackEventType.ST_DOWNLOAD_ERROR, map);
        }
        AdStatsReporter.getInstance().reportDownload(tag, adEvent, map);
    }

    public final void trackImpressions(@NonNull AdOrderInfo adOrderInfo, @IntRange(from = 0, to = 1) int trigger) {
        boolean trackAll;
        boolean isInnerReward;
        boolean isRoll;
        // Slot info is reported before the children check, so it is sent even for orders without
        // children.
        TrackEventReporter.getInstance().reportSlotInfo(adOrderInfo.getSlotInfo());
        String timePosition = adOrderInfo.getTimePosition();
        List<AdOrderInfo> children = adOrderInfo.getChildren();
        if (children == null) {
            return;
        }
        AdSlotGroup adSlot = adOrderInfo.getAdSlot();
        if (AdType.ROLL.equals(adOrderInfo.getAdType())) {
            isRoll = true;
            isInnerReward = false;
            // For roll ads, a match-all is possible only on completion (trigger 1) of the last
            // order in the slot. For inner native reward ads, being the last order is enough.
            trackAll = adSlot.isLastOrder(adOrderInfo.getOrder()) && trigger == 1;
        } else if (AdType.INNERNATIVEREWARD.equals(adOrderInfo.getAdType())) {
            isRoll = false;
            trackAll = adSlot.isLastOrder(adOrderInfo.getOrder());
            isInnerReward = true;
        } else {
            isInnerReward = false;
            isRoll = false;
            trackAll = false;
        }
        if (timePosition != null) {
            // Only the part of the position before the first comma is compared: "30,60" becomes
            // "30". The same cut is applied to each child's position.
            int indexOf = timePosition.indexOf(",");
            if (-1 != indexOf) {
                timePosition = timePosition.substring(0, indexOf);
            }
        }
        for (AdOrderInfo child : children) {
            String childTimePosition = child.getTimePosition();
            if (childTimePosition != null) {
                int indexOf2 = childTimePosition.indexOf(",");
                if (-1 != indexOf2) {
                    childTimePosition = childTimePosition.substring(0, indexOf2);
                }
            }
            // A null parent position matches every child. For roll and inner reward ads, children
            // with an earlier position also match, compared as numbers: "9" is earlier than "10".
            if ((timePosition == null || timePosition.equals(childTimePosition) || trackAll) || (isRoll && comparePositions(timePosition, childTimePosition) > 0) || (isInnerReward && comparePositions(timePosition, childTimePosition) > 0)) {
                TrackingEvent trackingEvent = TrackingEvent.TRACKING_IMPRESSION;
                // Each child has its own impression gate, so calling this from both impression and
                // completion fires each child tracker once per mask.
                if (child.markTrackerFired(trackingEvent)) {
                    Tracker.getInstance().track(trackingEvent, child);
                }
            }
        }
    }

    // Positions are whole numbers in digits, so the one with fewer digits is the smaller.
    private static int comparePositions(String position, String other) {
        // Positions of equal length fall back to string order, which for equal-length digit
        // strings matches numeric order: "45" against "30" is positive.
        return position.length() != other.length() ? position.length() - other.length() : position.compareTo(other);
    }

    public void dispatchCreativeEvent(@NonNull AdOrderInfo adOrderInfo, AdEvent adEvent, Map<String, String> map) {
        int ordinal = adEvent.ordinal();
        // Ordinals 0, 1, 5 and 6 map to creative loading, success, HTTP error and HTTP timeout.
        // Other ordinals skip the SSP report but still reach AdStatsReporter.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        TrackEventReporter.getInstance().reportCreativeStatus(TrackEventType.CREATIVE_HTTP_TIMEOUT, adOrderInfo, map);
                    }
                } else {
                    TrackEventReporter.getInstance().reportCreativeStatus(TrackEventType.CREATIVE_HTTP_ERROR, adOrderInfo, map);
                }
            } else {
                TrackEventReporter.getInstance().reportCreativeStatus(TrackEventType.CREATIVE_SUCCESS, adOrderInfo, map);
            }
        } else {
            TrackEventReporter.getInstance().reportCreativeStatus(TrackEventType.CREATIVE_LOADING, adOrderInfo, map);
        }
        AdStatsReporter.getInstance().report(adOrderInfo, adEvent, null);
    }

    // 处理曝光事件
    public final void handleImpression(@NonNull AdOrderInfo adOrderInfo) {
        TrackingEvent trackingEvent = TrackingEvent.TRACKING_IMPRESSION;
        // Everything below runs only while the impression gate allows it, including child
        // impressions and the stats report.
        if (adOrderInfo.markTrackerFired(trackingEvent)) {
            adOrderInfo.getExtraString(AdExtraKey.KEY_AD_VIEW_RECT);
            adOrderInfo.getExtraString(AdExtraKey.KEY_TOKEN_VIEW_COORDINATE);
            Tracker.getInstance().track(trackingEvent, adOrderInfo);
            if (adOrderInfo.isMiniDrama()) {
                // Mini-drama orders also run an ImpressionTask on the UI executor.
                TaskExecutor.getUiExecutor().execute(new ImpressionTask(adOrderInfo));
            }
            // Trigger 0 matches children by time position only, and never triggers the roll
            // match-all case.
            trackImpressions(adOrderInfo, 0);
            AdStatsReporter.getInstance().report(adOrderInfo, AdEvent.AD_EVENT_IMPRESSION, null);
        }
    }

    public void notifyImpression(@NonNull AdOrderInfo adOrderInfo) {
        // Fires only child impressions and slot info, without the order's own impression tracker,
        // gate or stats report.
        trackImpressions(adOrderInfo, 0);
    }
}
