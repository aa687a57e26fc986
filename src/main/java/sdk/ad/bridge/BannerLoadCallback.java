/*
 * Wraps a caller's banner listener. Each load result or error is packed into a runnable and posted
 * to TaskExecutor instead of being delivered directly, and the runnable then calls the wrapped
 * listener when it runs.
 */
package sdk.ad.bridge;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyBanner;

import executor.TaskExecutor;

public class BannerLoadCallback implements IQYNative.BannerAdListener {
    public final IQYNative.BannerAdListener listener;

    public BannerLoadCallback(QyAdLoader loader, IQYNative.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerAdLoad(IQyBanner banner) {
        TaskExecutor.getInstance().post(new BannerLoadRunnable(this, banner));
    }

    @Override
    public void onError(int code, String message) {
        TaskExecutor.getInstance().post(new BannerErrorRunnable(this, code, message));
    }
}
