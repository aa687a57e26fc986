/*
 * Wraps one ad order as a native ad that the host app can query and bind to its own views, and
 * reports impressions, clicks, closes and video events through AdEventDispatcher.
 * registerViewForInteraction adds an ExposureView to the host container and puts touch listeners
 * on the given views, and each touch that counts goes through handleAdClick. An impression needs
 * two bits in impressionFlags: one set when the exposure view reports ready, one set when video
 * playback starts; whichever comes second lets reportImpression in VideoNativeAd2 send the event.
 * For direct-download orders, status changes are stored in downloadTask and replayed to the host's
 * download listener on TaskExecutor.
 */
package app.nativead2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvabex.sspsdk.IQyAppComplianceInfo;
import com.norvabex.sspsdk.IQyAppDownloadListener;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.QyImage;
import com.norvabex.sspsdk.component.player.PlayerListener;
import com.norvabex.sspsdk.core.interaction.ClickInfo;
import com.norvabex.sspsdk.core.interaction.ExposureView;

import click.AdClickHandler;
import download.DownloadRequest;
import app.ssp.download.DownloadManager;
import app.ssp.download.DownloadResult;
import executor.TaskExecutor;
import exposure.AdViewInfo;
import app.ad.model.AdActionType;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import ad.order.AdOrderInfo;
import app.ad.track.AdEventDispatcher;
import ssp.util.SspUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class BaseNativeAd implements IQyNativeAd {
    /**
     * Stateless and shared by every detector built in bindClickViews; only onSingleTapUp returns
     * true, so GestureDetector.onTouchEvent reports true on the finger-up of a single tap, while
     * scrolls and flings never count as clicks.
     */
    public static final GestureDetector.SimpleOnGestureListener consumeTapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    };
    /**
     * Registered by startDirectDownload and removed in destroy; each change first replaces
     * downloadTask, so a later click reports the newest status and size, then hands that result to
     * a DownloadStatusTask.
     */
    public final DownloadManager.DownloadObserver downloadStatusListener = new DownloadManager.DownloadObserver() {
        @Override
        public void onStatusChanged(DownloadResult result) {
            downloadTask = result;
            BaseNativeAd adWrapper = BaseNativeAd.this;
            DownloadResult download = downloadTask;
            TaskExecutor.getInstance().execute(new DownloadStatusTask(adWrapper, download));
        }
    };
    public Context context;
    public AdOrderInfo adData;
    public QyAdSlot adRequest;
    public View adView;
    public QyImage coverImage;
    public QyImage icon;
    public ViewGroup container;
    public IQyNativeAdInteractionListener interactionListener;
    public IQyVideoAdListener videoAdListener;
    public IQyAppDownloadListener downloadListener;
    public PlayerListener videoListener;

    // 0x01: 曝光视图就绪, 0x02: 视频开始播放
    public volatile int impressionFlags = 0;
    public JSONObject adJson;
    public AdViewInfo viewTracker;
    public DownloadRequest downloadRequest;
    public DownloadResult downloadTask;
    /**
     * Created on the first registerViewForInteraction call and reused after that, so binding views
     * again never adds a second exposure view to the container.
     */
    public ExposureView exposureView = null;
    /**
     * Set by the first touch on a fling ad and never cleared, so such an ad fires at most one
     * click from the first-touch path.
     */
    public AtomicBoolean clickGuard = new AtomicBoolean(false);

    public BaseNativeAd(@NonNull Context context, @NonNull QyAdSlot adRequest, @NonNull AdOrderInfo adData) {
        this.adRequest = adRequest;
        this.adData = adData;
        this.adData.setNativeState(1);
        this.context = context;
        this.adJson = adData.getCreativeObject();
        this.coverImage = new HttpImage(adData.getCoverUrl());
        // optString gives an empty string for a missing key, so icon stays null unless the
        // creative carries an app icon URL.
        String iconUrl = adJson.optString("appIcon");
        if (!TextUtils.isEmpty(iconUrl)) { // 应用icon
            this.icon = new HttpImage(iconUrl);
        }

        // Direct-download orders start observing their download here, so a status can be known
        // before the first click or setDownloadListener call.
        if (AdActionType.DIRECT_DOWNLOAD.equals(adData.getClickThroughType())) {
            startDirectDownload();
        }
    }

    @Override
    @NonNull
    public Map<String, String> getAdExtra() {
        return adData.getTrackingParams();
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public QyImage getCoverImage() {
        return coverImage;
    }

    @Override
    public int getTemplateType() {
        return adData.getRenderStyle();
    }

    @Override
    public long getDuration() {
        return adData.getShowDuration();
    }
    
    @Override
    @Nullable
    public IQyAppComplianceInfo getAppComplianceInfo() {
        // Returns null when the order has no app info, so callers must check before showing
        // compliance data.
        if(adData.hasAppInfo())
            return new ComplianceInfo(adData.getAppInfo(), adData.getAppName());
        return null;
    }

    @Override
    public String getName() {
        return adData.getAppName();
    }

    @Override
    public String getTitle() {
        // 获得创意描述信息，即广告标题
        return adJson.optString("title");
    }

    @Override
    public void setAppVideoAdListener(@NonNull IQyVideoAdListener videoListener) {
        this.videoAdListener = videoListener;
    }

    @Override
    public QyImage getIcon() {
        return icon;
    }

    @Override
    public String getButtonText() {
        return adData.getButtonTitle();
    }

    @Override
    public int getClickThroughType() {
        return adData.getClickThroughType().getCode();
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> buttonViews, @Nullable View closeView, IQyNativeAdInteractionListener listener) {
        if(container == null || clickViews == null) {
            throw new IllegalArgumentException("container和clickViews不能为空");
        }
        this.container = container;
        if (exposureView == null) {
            viewTracker = new AdViewInfo.Builder()
                    .setContainer(container).build();
            (exposureView = new ExposureView(context, viewTracker)).setListener(new ViewReadyListener(this));
            container.addView(exposureView);
        }
        // Enabled on every call, not only the first, so the reused exposure view checks visibility
        // for the new binding too.
        exposureView.setExposureCheckEnabled(true);
        bindClickViews(clickViews, ClickArea.GRAPHIC);
        bindClickViews(buttonViews, ClickArea.BUTTON);
        // This overload takes no creative views, so nothing is bound to the direct-action area.
        bindClickViews(null, ClickArea.DIRECT_ACTION_BTN);
        List<View> list = new ArrayList<>(1);
        // closeView may be null; the list then holds only null, which bindClickViews skips, so no
        // close handling is bound.
        list.add(closeView);
        bindClickViews(list, ClickArea.NEGATIVE);
        interactionListener = listener;
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> buttonViews, @Nullable List<View> creativeViews, @Nullable View closeView, IQyNativeAdInteractionListener listener) {
        if(container == null || clickViews == null) {
            throw new IllegalArgumentException("container和clickViews不能为空");
        }
        this.container = container;
        if (exposureView == null) {
            viewTracker = new AdViewInfo.Builder()
                    .setContainer(container).build();
            (exposureView = new ExposureView(context, viewTracker)).setListener(new ViewReadyListener(this));
            container.addView(exposureView);
        }
        exposureView.setExposureCheckEnabled(true);
        bindClickViews(clickViews, ClickArea.GRAPHIC);
        bindClickViews(buttonViews, ClickArea.BUTTON);
        // Same steps as the other overload, except creativeViews are bound to the direct-action
        // area.
        bindClickViews(creativeViews, ClickArea.DIRECT_ACTION_BTN);
        List<View> list = new ArrayList<>(1);
        list.add(closeView);
        bindClickViews(list, ClickArea.NEGATIVE);
        interactionListener = listener;
    }


    /**
     * Does nothing here; VideoNativeAd2 overrides it to build adView.
     */
    @Override
    public void render() {
    }
    
    /**
     * Gives each non-null view its own touch listener and gesture detector, all reporting the
     * given area; a null or empty list binds nothing, and binding a view again replaces its
     * earlier touch listener.
     */
    public final void bindClickViews(List<View> clickViews, ClickArea position) {
        if(null == clickViews || clickViews.isEmpty()) {
            return;
        }
        // 绑定点击事件
        for(View clickView : clickViews) {
            if(null == clickView) {
                continue;
            }
            clickView.setOnTouchListener(new View.OnTouchListener() {
                public final GestureDetector gestureDetector = new GestureDetector(context, consumeTapListener);
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // 滑动类广告只在首次触摸时触发一次点击
                    if (adData.isFling() && clickGuard.compareAndSet(false, true)) {
                        handleAdClick(BaseNativeAd.this, motionEvent, position, view);
                        // Returning false leaves this first touch to the view itself; later
                        // touches on a fling ad fall through to the tap check below.
                        return false;
                    }
                    // 使用gestureDetector来处理点击事件以排除滑动事件
                    if (gestureDetector.onTouchEvent(motionEvent)) {
                        handleAdClick(BaseNativeAd.this, motionEvent, position, view);
                    }
                    // Every touch is consumed, so the view's own touch handling, including any
                    // click listener the host set, does not run on these views.
                    return true;
                }
            });
        }
    }
    
    /**
     * Close taps go to onCloseClick even before an impression; other areas are dropped until the
     * order's impression has fired, and otherwise send a click event, pass the click to
     * AdClickHandler, then notify the host.
     */
    public static void handleAdClick(BaseNativeAd nativeAd, MotionEvent event, ClickArea position, View view) {
        nativeAd.adData.getIndex();
        if(position.equals(ClickArea.NEGATIVE)) {
            nativeAd.onCloseClick(view);
        } else if(!nativeAd.adData.hasImpressionFired()) {
            return;
        } else {
            ClickInfo clickInfo = new ClickInfo.Builder()
                    .setClickArea(position)
                    .setView(view)
                    .setViewRect(SspUtils.getViewRect(view))
                    .setCoordinates(event.getRawX(), event.getRawY())
                    .build();
            // Only direct-download orders have a downloadTask, so only their clicks carry the
            // download status and total size.
            if(nativeAd.downloadTask != null) {
                clickInfo.setDownloadStatus(nativeAd.downloadTask.getStatus());
                clickInfo.setDownloadSize(nativeAd.downloadTask.getTotalSize());
            }
            Map<AdExtraKey, Object> extras = SspUtils.buildClickParams(clickInfo, nativeAd.container);
            AdEventDispatcher.getInstance().dispatchAdEvent(nativeAd.adData, AdEvent.AD_EVENT_CLICK, extras);
            
            // Copies the slot's auto-download-in-landing-page setting onto the order before
            // AdClickHandler reads the order.
            nativeAd.adData.setEnabled(nativeAd.adRequest.isAutoDownloadInLandingPage());
            int handleCode = AdClickHandler.handleClick(nativeAd.context, nativeAd.adData, clickInfo);
            // 返回4时上报深度链接事件
            if(handleCode == 4) {
                AdEventDispatcher.getInstance().dispatchAdEvent(nativeAd.adData, AdEvent.AD_EVENT_DEEPLINK, null);
            }
            if(nativeAd.interactionListener != null)
                nativeAd.interactionListener.onAdClicked(view, nativeAd);
        }
    }
    
    /**
     * A close is tracked as a click whose area is NEGATIVE; for video orders a stop event follows
     * before the host's onAdClose.
     */
    public void onCloseClick(View view) {
        Map<AdExtraKey, Object> extras = new HashMap<>(1);
        extras.put(AdExtraKey.KEY_CLICK_AREA, ClickArea.NEGATIVE);
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_CLICK, extras);
        if(this.adData.hasVideo())
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_STOP, null);
        if(interactionListener != null)
            interactionListener.onAdClose(this);
     }

    @Override
    public void destroy() {
        // Removes the exposure view from the container stored by the last
        // registerViewForInteraction call, then stops status callbacks for direct-download orders.
        if(exposureView != null) {
            exposureView.release();
            if(container != null)
                container.removeView(exposureView);
        }
        if(downloadRequest != null) {
            DownloadManager.getInstance().removeObserver(downloadRequest, downloadStatusListener);
        }
    }
    
    /**
     * Called each time an impression bit is set, from ViewReadyListener and from the video start
     * callback, so an implementation must check both bits and whether the impression already
     * fired, as VideoNativeAd2 does.
     */
    public abstract void reportImpression();
    
    /**
     * Builds a request from the creative's apkName and the click-through URL and registers
     * downloadStatusListener; the result observeStatus returns becomes the first downloadTask.
     */
    public final void startDirectDownload() {
        if(!AdActionType.DIRECT_DOWNLOAD.equals(adData.getClickThroughType())) {
            return;
        }
        downloadRequest = new DownloadRequest.Builder().setApkName(adData.getCreativeObject().optString("apkName"))
                .setUrl(adData.getClickThroughUrl())
                .build();
        this.downloadTask = DownloadManager.getInstance().observeStatus(downloadRequest, downloadStatusListener);
    }

    @Override
    public void setDownloadListener(@NonNull IQyAppDownloadListener downloadListener) {
        // The listener is kept only for direct-download orders; for other types the call does
        // nothing.
        if (!AdActionType.DIRECT_DOWNLOAD.equals(adData.getClickThroughType())) {
            return;
        }
        this.downloadListener = downloadListener;
        DownloadResult res = this.downloadTask;
        // Replays the current status at once, so a listener set after earlier changes still learns
        // the present state.
        TaskExecutor.getInstance().execute(new DownloadStatusTask(this, res));
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        new WeakReference<>(activity);
    }
    
    /**
     * Built on the first call and cached, so every player made for this ad shares one listener.
     */
    public PlayerListener getVideoListener() {
        if(videoListener == null) {
            videoListener = new PlayerListener() {
                @Override
                public void onLoad(@NonNull AdOrderInfo orderInfo) {
                    if(videoAdListener != null) {
                        videoAdListener.onVideoLoad(BaseNativeAd.this);
                    }
                }

                @Override
                public void onStart(@NonNull AdOrderInfo orderInfo) {
                    // Sets the playback bit before reportImpression, so the impression is sent
                    // right here if the exposure view was already ready.
                    impressionFlags |= 0x02;
                    reportImpression();
                    Map<AdExtraKey, Object> extras = new HashMap<>(2);
                    if(container != null) {
                        extras.put(AdExtraKey.KEY_VIEW_COORDINATE, SspUtils.getViewRect(container));
                        // Size goes out as width_height, e.g. a 720 by 405 container gives
                        // "720_405"; with no container the start event carries an empty map.
                        extras.put(AdExtraKey.KEY_AD_VIEW_RECT, container.getWidth() + "_" + container.getHeight());
                    }
                    AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_START, extras);
                    if(videoAdListener != null) {
                        videoAdListener.onVideoAdStartPlay(BaseNativeAd.this);
                    }
                }

                @Override
                public void onPause(@NonNull AdOrderInfo orderInfo) {
                    if(videoAdListener != null) {
                        videoAdListener.onVideoAdPaused(BaseNativeAd.this);
                    }
                }

                @Override
                public void onContinue(@NonNull AdOrderInfo orderInfo) {
                    if(videoAdListener != null) {
                        videoAdListener.onVideoAdContinuePlay(BaseNativeAd.this);
                    }
                }

                @Override
                public void onProgress(@NonNull AdOrderInfo orderInfo, long currentMicros, long durationMicros) {
                    // The int cast keeps positions up to 2,147,483,647. Larger values wrap to
                    // negative.
                    AdEventDispatcher.getInstance().updateVideoProgress(orderInfo, (int)currentMicros);
                    if(videoAdListener != null) {
                        videoAdListener.onProgressUpdate(BaseNativeAd.this, currentMicros, durationMicros);
                    }
                }

                @Override
                public void onStop(@NonNull AdOrderInfo orderInfo, long currentMicros, long durationMicros) {
                    // Stop is only tracked; the host's video listener gets no stop callback.
                    AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_STOP, null);
                }

                @Override
                public void onComplete(@NonNull AdOrderInfo orderInfo) {
                    AdEventDispatcher.getInstance().dispatchAdEvent(orderInfo, AdEvent.AD_EVENT_COMPLETE, null);
                    if(videoAdListener != null) {
                        videoAdListener.onVideoAdComplete(BaseNativeAd.this);
                    }
                }

                @Override
                public void onError(@NonNull AdOrderInfo orderInfo, int what, int extra) {
                    if(videoAdListener != null) {
                        videoAdListener.onVideoError(BaseNativeAd.this, what, extra);
                    }
                }

                @Override
                public void onBufferingUpdate(@NonNull AdOrderInfo orderInfo, int percent) {
                }

                @Override
                public void onVolumeChanged(@NonNull AdOrderInfo orderInfo, float volume) {
                }

                @Override
                public void onPrepared(@NonNull AdOrderInfo orderInfo) {
                }

                @Override
                public void onReleased(@NonNull AdOrderInfo orderInfo) {
                }
            };
        }
        return videoListener;
    }

}
