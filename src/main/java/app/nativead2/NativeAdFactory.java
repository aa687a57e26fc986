/*
 * Entry point that chooses a loader from the slot's ad type and starts its request. Type 1 sends a
 * roll request whose orders become VideoNativeAd2 items. Type 2 sends a banner request answered
 * through NativeAdLoader. Type 3 runs a splash load through SplashNativeAd. Loaders post their
 * results to the listener; an unsupported type instead reports error 10 synchronously.
 */
package app.nativead2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;

import app.ad.model.AdType;
import app.adrequest.AdRequestBuilder;

public final class NativeAdFactory {

    public static void loadAd(@NonNull Context context, @NonNull QyAdSlot adSlot,
                              @NonNull IQYNative.QYNativeAdListener listener) {
        final int adType = adSlot.getAdType();

        switch (adType) {
            case 1:
                BaseNativeAdLoader rollLoader = new RollAdLoader(context, adSlot, listener);
                // The loader supplies the slot and also receives the response, so success and
                // error reach the listener through its handler.
                AdRequestBuilder.newBuilder()
                        .adSlot(rollLoader.adSlot)
                        .requestCode(100)
                        .adType(AdType.ROLL)
                        .callback(rollLoader)
                        .build()
                        .send();
                break;
            case 2:
                BaseNativeAdLoader bannerLoader = new NativeAdLoader(context, adSlot, listener);
                AdRequestBuilder.newBuilder()
                        .adSlot(bannerLoader.adSlot)
                        .requestCode(100)
                        .adType(AdType.BANNER)
                        .callback(bannerLoader)
                        .build()
                        .send();
                break;
            case 3:
                SplashNativeAd splashLoader = new SplashNativeAd(context, adSlot, listener);
                splashLoader.requestAd();
                break;
            default:
                // Called directly rather than posted, so this error runs on the caller's thread
                // before loadAd returns.
                listener.onError(10, "ad type is not support.");
                break;
        }
    }
}
