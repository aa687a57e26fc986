/*
 * Splash loader that races the splash provider against a timeout and reports a single outcome. The
 * loaded flag is claimed by whichever comes first: a ready render, an error, or the timeout. Later
 * outcomes are dropped. On success the first order is rendered as an InteractiveNativeAd and
 * delivered only once its media is ready.
 */
package app.nativead2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;
import app.adrequest.SplashAdProvider;
import app.thread.TaskExecutor;

public final class SplashNativeAd extends BaseNativeAdLoader {

    public final Handler timeoutHandler = new Handler(TaskExecutor.getLooper());

    // 保证加载成功与失败只回调一次
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public SplashNativeAd(Context context, QyAdSlot adSlot,
                          IQYNative.QYNativeAdListener listener) {
        super(context, adSlot, listener);
    }

    public void requestAd() {
        // Uses the slot timeout but never less than 1380 ms; for example, 800 waits 1380 and 3000
        // waits 3000.
        int timeOut = Math.max(adSlot.getTimeOut(), 1380);

        // Scheduled before the load starts and not removed on success; once the flag is set, its
        // onError call does nothing.
        timeoutHandler.postDelayed(timeoutTask, timeOut);

        new SplashAdProvider().loadAd(adSlot, 100, this);
    }

    @Override
    public void onError(int code, @NonNull String errMsg) {
        if (loaded.compareAndSet(false, true)) {

            if (listener != null) {
                handler.post(new ErrorNotifier(this, code, errMsg));
            }

            // After any failure except the timeout's code 11, a pre-request slot starts a fresh
            // splash request.
            if (code != 11 && adSlot.isSupportPreRequest()) {
                SplashAdProvider.requestSplashAd(adSlot, 100);
            }
        }
    }

    @Override
    public void onSuccess(@NonNull AdSlotGroup adSlotGroup) {
        List<AdOrderInfo> ads = adSlotGroup.getAds();
        // A null or empty list posts nothing, so only the timeout will end this load.
        if (ads == null || ads.isEmpty()) return;
        InteractiveNativeAd result = new InteractiveNativeAd(context,
                adSlot, ads.get(0));
        VideoErrorAdapter videoErrorAdapter = new VideoErrorAdapter(this, result);
        // The adapter claims the shared flag when rendering is ready, and turns a render failure
        // into onError with code 9.
        result.renderInteractive(videoErrorAdapter);
    }

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onError(11, "splash time out.");
        }
    };
}
