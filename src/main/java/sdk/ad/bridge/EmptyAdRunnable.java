/*
 * Runnable that reports error 5, "has empty ad.", to a reward video listener when a successful
 * request carries no ad.
 */
package sdk.ad.bridge;

import com.norvabex.sspsdk.IQYNative;

public final class EmptyAdRunnable implements Runnable {
    public final IQYNative.RewardVideoAdListener listener;

    public EmptyAdRunnable(IQYNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onError(5, "has empty ad.");
    }
}
