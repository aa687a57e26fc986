/*
 * Wraps one mediated ad request. load checks the listener and availability, then the conflict flag
 * lets a single request reach the mediation loader singleton, whose success or error is reported
 * to the tracker and passed to the listener on the main thread. The resulting MediationAd is kept
 * in loadedAd, and every query, show and render call reads it, falling back to EmptyAdInfo metrics
 * or null before a load succeeds. setCallback may be called before or after loading, and release
 * cancels the pending request and recycles the ad.
 */
package ad.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.ActivityLauncher;
import app.bridge.AdError2;
import app.bridge.Metrics;
import app.messages.Tracker;
import app.util.Cancelable;
import app.util.ThreadExecutor;

import com.prisavia.mediation.core.ad.MediationAd;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import response.AdResponse;
import app.ads.AdCallback;
import app.load.AdLoadListener;
import decoding.StringDecoder;

abstract public class AdLoader {

    // becomes true once a load has been started; a loader is only loaded once
    public final AtomicBoolean conflict = new AtomicBoolean(false);
    /**
     * Held weakly so a pending load does not keep the Activity alive, which means get() can return
     * null by the time requestAd runs.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * A random UUID per loader, sent with the request and with every tracked event from this
     * loader.
     */
    public final String requestId;
    public final int slotId;
    public final String placementId;

    /**
     * Set by requestAd from the value the mediation loader returns; release cancels it.
     */
    public Cancelable cancelable;
    /**
     * Null until onSuccess stores the ad, and null again after release.
     */
    public MediationAd loadedAd;
    public boolean muted;
    public AdExtras adExtras;
    public AdCallback callback;

    public AdLoader(Activity activity, int slotId, String placementId) {
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.placementId = placementId;
        this.requestId = UUID.randomUUID().toString();
    }

    public final AdResponse getLoadedInfo() {
        return loadedAd == null ? null : loadedAd.getResponse();
    }

    public final void release() {
        if (this.cancelable != null) cancelable.cancel();

        if (loadedAd != null) {
            loadedAd.recycle();
            loadedAd = null;
        }
    }

    public final void show() {
        if (loadedAd != null) loadedAd.showAd();
    }

    public final void renderInto(ViewGroup group) {
        if (loadedAd != null) loadedAd.renderInto(group);
    }

    /**
     * Reads the metrics count, which is -1 from EmptyAdInfo while no ad is loaded.
     */
    public final int getPriority() {
        return getSourceInfo().getCount();
    }

    public final String getNetworkName() {
        return getSourceInfo().getName();
    }

    public final void setMuted(boolean mute) {
        this.muted = mute;
    }

    public final View getAdView() {
        return loadedAd == null ? null : loadedAd.getAdView();
    }

    public final String getAdId() {
        AdResponse response = getLoadedInfo();
        return response == null ? null : response.getId();
    }

    public final void setExtras(AdExtras extras) {
        this.adExtras = extras;
    }

    public final boolean isReady() {
        return loadedAd != null && loadedAd.isReady();
    }

    public final Metrics getSourceInfo() {
        // A new EmptyAdInfo per call spares callers a null check: index, count and level -1, ratio
        // 0, empty label and name.
        return loadedAd != null ? loadedAd.getMetrics() : new EmptyAdInfo();
    }

    public final String getCreativeId() {
        AdResponse response = getLoadedInfo();
        return response == null ? null : response.getCreativeId();
    }

    /**
     * With no description, a fixed decoded string is chosen by checking for an image URL, then an
     * icon URL, then a video URL. If none is present, the empty or null description is returned as
     * is.
     */
    public final String getDescription() {
        AdResponse response = getLoadedInfo();
        if (response == null) return null;
        String description = response.getDescription();
        if (TextUtils.isEmpty(description)) {
            if (response.getImageUrl() != null) return StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (!TextUtils.isEmpty(response.getIconUrl())) return StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (!TextUtils.isEmpty(response.getVideoUrl())) return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return description;
    }

    public final String getNetworkUnitId() {
        return getSourceInfo().getLabel();
    }

    public final void setCallback(AdCallback callback) {
        // Stored so onSuccess can attach it to an ad that arrives later, and applied at once if an
        // ad is already loaded.
        this.callback = callback;
        if (loadedAd != null) loadedAd.setCallback(callback);
    }

    public final void load(AdLoadListener listener) {
        // -1 is passed through unchanged as the request timeout.
        loadOnMainThread(listener, -1L);
    }

    public final String getAdvertiser() {
        AdResponse response = getLoadedInfo();
        return response == null ? null : response.getAdvertiser();
    }

    public final double getEcpm() {
        return getSourceInfo().getRatio();
    }

    public final int getSourceId() {
        return getSourceInfo().getIndex();
    }

    public final void reportEvent(int eventCode, String extra) {
        // Before a load, each getSourceInfo call builds a new EmptyAdInfo, so the event carries
        // index -1, count -1, ratio 0 and empty names.
        Tracker.trackEvent(requestId, "", slotId, eventCode, placementId, getSourceInfo().getIndex(), getSourceInfo().getLabel(), getSourceInfo().getCount(), getSourceInfo().getName(), extra, getSourceInfo().getRatio(), getAdId(), getDescription(), getAdvertiser(), getCreativeId());
    }

    public final void requestAd(AdLoadListener listener, long timeout) {
        // Event 9 is reported before the request, 109 on success and 107 on error.
        reportEvent(9, "");
        // The extras map goes as is, or null when no extras were set, together with the timeout
        // and the mute flag.
        com.prisavia.mediation.loader.AdLoader.RequestParams params = new com.prisavia.mediation.loader.AdLoader.RequestParams(requestId, slotId, placementId, adExtras == null ? null : adExtras.getValues(), timeout, muted);
        this.cancelable = com.prisavia.mediation.loader.AdLoader.getInstance().loadAd(activityRef.get(), params, new com.prisavia.mediation.loader.AdLoader.AdListener() {
            @Override
            public void onSuccess(MediationAd ad) {
                reportEvent(109, "");
                // Stored before the listener is posted, so isReady and the getters already see the
                // ad inside onAdLoaded.
                loadedAd = ad;
                if (callback != null) ad.setCallback(callback);
                ThreadExecutor.getInstance().runOnMainThread(listener::onAdLoaded);
            }

            @Override
            public void onError(AdError2 error) {
                // The event's extra field joins the error text, a decoded string and the timeout.
                reportEvent(107, error.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout);
                ThreadExecutor.getInstance().runOnMainThread(() -> notifyError(listener, error));
            }
        });
    }

    public static void notifyError(AdLoadListener listener, AdError2 error) {
        listener.onLoadFailed(error);
    }

    public final void loadOnMainThread(AdLoadListener listener, long timeout) {
        // A null listener throws at once instead of failing later inside a posted callback.
        if (listener == null) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When ActivityLauncher reports unavailable, the listener gets error 1000020 on the main
        // thread and the conflict flag stays unset, so a later load can still run.
        if (!ActivityLauncher.isAvailable()) {
            ThreadExecutor.getInstance().runOnMainThread(() -> failNotReady(listener));
            return;
        }
        // compareAndSet lets only the first call through. Every later call gets error 1000001,
        // even after a failure or release, because nothing here resets the flag.
        if (conflict.compareAndSet(false, true)) {
            requestAd(listener, timeout);
        }
        else
            ThreadExecutor.getInstance().runOnMainThread(() -> failAlreadyLoading(listener));
    }

    public static void failAlreadyLoading(AdLoadListener listener) {
        listener.onLoadFailed(AdError2.create(1000001));
    }

    public static void failNotReady(AdLoadListener listener) {
        listener.onLoadFailed(AdError2.create(1000020));
    }
}
