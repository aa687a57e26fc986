/*
 * Checks the caller's context and whether ActivityLauncher is available, then asks the mediation
 * library's singleton loader to preload an ad of the given format, with the result listener
 * wrapped in AdLoadCallback.
 */
package app.ads;

import android.content.Context;

import ad.core.AdExtras;
import app.bridge.ActivityLauncher;
import app.bridge.LaunchContract;

public final class AdLoader {

    public static <T extends AdExtras> void loadAd(Context context, int format, T extras,
                                                  LaunchContract.ResultListener callback) {
        // A null context throws at once, before any loading starts.
        if (context == null) {
            throw new IllegalArgumentException(decoding.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        boolean available = ActivityLauncher.isAvailable();
        // When ActivityLauncher reports that it is unavailable, this throws IllegalStateException
        // and nothing is preloaded.
        if (!available) {
            throw new IllegalStateException(decoding.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        // Null extras become a null value map; otherwise the map comes from extras.getValues().
        com.prisavia.mediation.loader.AdLoader.getInstance().preloadAd(context, format, extras == null ? null : extras.getValues(), new AdLoadCallback(callback));
    }
}
