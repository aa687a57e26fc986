/*
 * Runnable posted by BannerLoadCallback that hands the loaded banner to the wrapped caller
 * listener when TaskExecutor runs it.
 */
package sdk.ad.bridge;

import com.norvabex.sspsdk.IQyBanner;

public class BannerLoadRunnable implements Runnable {
    public final BannerLoadCallback callback;
    public final IQyBanner banner;

    public BannerLoadRunnable(BannerLoadCallback callback, IQyBanner banner) {
        this.callback = callback;
        this.banner = banner;
    }

    @Override
    public void run() {
        callback.listener.onBannerAdLoad(banner);
    }
}
