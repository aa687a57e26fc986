/*
 * Loads a banner ad through an AdLoader subclass, places its view inside a VisibilityDetectView
 * container, and relays the ad's events to the caller's AdListener. After the first successful
 * load, the container's visibility callbacks and the refresh settings decide when refreshTask is
 * posted or removed. Each refresh loads a new ad, swaps its view into the same container and
 * releases the old ad. The fields loading, currentAd, visibilityView, refreshEnabled and recycled
 * are shared by the load path, the refresh path and the visibility listener. Refresh scheduling
 * needs a container, so calling setRefreshInterval before the first load only records the interval
 * until visibility is reported.
 */
package ad.core;

import android.app.Activity;
import android.view.View;

import ad.api.AdInteractionListener;
import ad.api.AdListener;
import ad.api.AdRequest;
import app.load.AdLoadListener;
import app.bridge.AdError2;
import app.bridge.Metrics;
import decoding.StringDecoder;
import app.util.AppLogger;
import com.prisavia.mediation.util.VisibilityDetectView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAdController implements BannerAd {
    private final Activity activity;
    private final String placementId;
    /**
     * Set by compareAndSet when a load starts and cleared by either result callback; while it is
     * true, further load calls return without doing anything and never call their listener.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Built once and given to the first ad and to every refreshed ad; it reads the listener field
     * at call time, so a later setListener also applies to ads that are already loaded.
     */
    private final AdInteractionListener eventForwarder;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TemplateAd currentAd;
    private AdListener listener;
    private VisibilityDetectView visibilityView;
    private boolean muted;
    /**
     * Lower bound used by setRefreshInterval: a request of 3000 ms becomes 5000 ms.
     */
    private static final int MIN_REFRESH_MS = 5 * 1000;
    private static final int DEFAULT_REFRESH_MS = 10 * 1000;

    /**
     * One shared Runnable instance, so removeCallbacks can cancel the exact task that was posted.
     */
    private final Runnable refreshTask = () -> refreshAd();
    private boolean refreshEnabled = false;
    /**
     * Never reset once recycle sets it, so every refresh load that finishes afterwards releases
     * its ad.
     */
    private boolean recycled = false;
    private long refreshIntervalMs = DEFAULT_REFRESH_MS;
    
    
    /**
     * 构造函数
     * @param activity 活动实例
     * @param placementId 广告位ID
     */
    public BannerAdController(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        // 创建事件转发器
        this.eventForwarder = new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdLoadFailed(AdError2 error) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdLoadFailed(error);
                }
            }

            @Override
            public void onAdFailed(AdError2 error) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }

            @Override
            public void onAdReady() {
                // 转发onAdReady事件
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdReady();
                }
            }

            @Override
            public void onAdRefresh() {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdRefresh();
                }
            }
        };
    }

    private static class TemplateAd extends AdLoader {
        public TemplateAd(Activity activity, String placementId) {
            // Every instance passes the same fixed second argument, 6, to AdLoader.
            super(activity, 6, placementId);
        }

        public final void setExtrasAndLoadOnMainThread(AdRequest request, AdLoadListener loadListener, long timeoutMs) {
            setExtras(request);
            loadOnMainThread(loadListener, timeoutMs);
        }

        public final void setExtrasAndLoad(AdRequest request, AdLoadListener loadListener) {
            setExtras(request);
            load(loadListener);
        }
    }

    @Override
    public void loadAd(AdLoadListener loadListener, long timeoutMs) {
        loadAdWithTimeout(null, loadListener, timeoutMs);
    }

    @Override
    public void bindAd(AdRequest request, AdLoadListener loadListener) {
        loadAdWithTimeout(request, loadListener, -1);
    }

    @Override
    public void showAd(AdLoadListener loadListener) {
        loadAdWithTimeout(null, loadListener, -1);
    }

    @Override
    public void loadAdWithTimeout(AdRequest request, AdLoadListener loadListener, long timeoutMs) {
        // Throws before any state changes, so loading stays false and a later call can still start
        // a load.
        if (loadListener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (loading.compareAndSet(false, true)) {
            // The new ad becomes currentAd before it finishes loading, so getMetrics reports on it
            // while it is pending.
            currentAd = new TemplateAd(activity, placementId);
            currentAd.setMuted(muted);
            currentAd.setCallback(eventForwarder);
            AdLoader adLoader = currentAd;
            AdLoadListener adLoadListenerWrapper = new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is cleared before the caller is notified, so loadListener can start
                    // another load from inside its callback.
                    loading.set(false);
                    // The first successful load creates the container; getBannerView returns null
                    // until then.
                    bindView(currentAd.getAdView());
                    loadListener.onAdLoaded();
                }

                @Override
                public void onLoadFailed(AdError2 error) {
                    loading.set(false);
                    loadListener.onLoadFailed(error);
                }
            };
            // The request is null for loadAd and showAd, and the timeout is -1 for bindAd and
            // showAd; both values are passed on unchanged.
            adLoader.setExtras(request);
            adLoader.loadOnMainThread(adLoadListenerWrapper, timeoutMs);
        }
    }


    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisible(boolean muted) {
        // The stored value is applied through setMuted to each TemplateAd created later, both here
        // and in refreshAd.
        this.muted = muted;
    }

    @Override
    public void setRefreshInterval(long refreshInterval) {
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshInterval);
        // Refresh is turned on even when the interval is clamped: 20000 stays 20000, while 1000 or
        // 5000 both end as MIN_REFRESH_MS.
        refreshEnabled = true;
        if (refreshInterval <= MIN_REFRESH_MS) {
            refreshInterval = MIN_REFRESH_MS;
        }
        this.refreshIntervalMs = refreshInterval;
        scheduleRefresh();
    }

    @Override
    public void hide() {

        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because refreshAd reschedules only while refreshEnabled is true, refresh stays stopped
        // until setRefreshInterval is called again.
        this.refreshEnabled = false;
        cancelRefresh();
    }

    private void refreshAd() {
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Listeners are told about the refresh first. The new ad loads with an empty AdRequest
        // through load rather than loadOnMainThread, with no timeout, and without checking the
        // loading flag.
        eventForwarder.onAdRefresh();
        TemplateAd ad = new TemplateAd(activity, placementId);
        ad.setMuted(muted);
        ad.setCallback(eventForwarder);
        AdRequest request = new AdRequest();
        ad.setExtras(request);
        ad.load(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A refresh that ends after recycle() shows nothing.
                if (recycled) {
                    ad.release();
                    return;
                }
                // The new view goes into the container before the old ad is released, so the
                // container always holds a view.
                bindView(ad.getAdView());
                eventForwarder.onAdReady();
                if (currentAd != null) {
                    currentAd.release();
                }
                currentAd = ad;

                // The next refresh is queued only while refresh is on and the container is
                // visible; otherwise the visibility listener queues it again when the container
                // reappears.
                if (refreshEnabled && visibilityView.isVisible()) {
                    scheduleRefresh();
                }
            }

            @Override
            public void onLoadFailed(AdError2 error) {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A failed refresh reports onAdLoadFailed instead of onAdFailed and leaves the
                // previous ad displayed.
                eventForwarder.onAdLoadFailed(error);
                ad.release();
                if (refreshEnabled && visibilityView.isVisible()) {
                    scheduleRefresh();
                }
            }
        });
    }

    @Override
    public void recycle() {
        recycled = true;
        refreshEnabled = false;
        if (currentAd != null) {
            currentAd.release();
        }
        if (visibilityView != null) {
            visibilityView.removeAllViews();
            // This drops any pending refresh; a load that is already running is handled by the
            // recycled check in its callback.
            visibilityView.removeCallbacks(refreshTask);
        }
    }

    @Override
    public Metrics getMetrics() {
        // Returns null before the first load has started.
        return currentAd != null ? currentAd.getSourceInfo() : null;
    }

    @Override
    public View getBannerView() {
        return visibilityView;
    }

    /**
     * A null view is ignored. The container is created once from the first ad view's context and
     * then reused, and each call replaces its only child.
     */
    private void bindView(View adView) {
        if (adView == null) {
            return;
        }
        if (visibilityView == null) {
            visibilityView = new VisibilityDetectView(adView.getContext());
            visibilityView.setOnVisibilityChangeListener(new VisibilityDetectView.VisibilityChangeListener() {
                @Override
                public void onFirstVisible() {

                }

                @Override
                public void onVisibilityChanged2(boolean isVisible) {
                    AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshEnabled);
                    // Visible with refresh on restarts the countdown; any other combination
                    // removes the pending task.
                    if (isVisible && refreshEnabled) {
                        scheduleRefresh();
                    } else {
                        cancelRefresh();
                    }
                }
            });
        }
        visibilityView.removeAllViews();
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT width and WRAP_CONTENT height.
        visibilityView.addView(adView, -1, -2);

    }

    private void cancelRefresh() {
        if (visibilityView == null) {
            return;
        }
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        visibilityView.removeCallbacks(refreshTask);
    }

    private void scheduleRefresh() {
        if (visibilityView == null) {
            return;
        }
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshIntervalMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removing before posting keeps at most one refresh pending, and each call restarts the
        // full interval.
        visibilityView.removeCallbacks(refreshTask);
        visibilityView.postDelayed(refreshTask, refreshIntervalMs);
    }
}
