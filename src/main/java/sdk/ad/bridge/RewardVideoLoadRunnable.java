/*
 * Runnable that delivers a built RewardVideoAdImpl to the reward listener's load callback, letting
 * QyAdLoader post the hand-off to TaskExecutor instead of calling the listener inline.
 */
package sdk.ad.bridge;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.ad.card.RewardVideoAdImpl;

public final class RewardVideoLoadRunnable implements Runnable {
    public final IQYNative.RewardVideoAdListener listener;
    public final RewardVideoAdImpl adData;

    public RewardVideoLoadRunnable(IQYNative.RewardVideoAdListener listener, RewardVideoAdImpl adData) {
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public void run() {
        listener.onRewardVideoAdLoad(adData);
    }
}
