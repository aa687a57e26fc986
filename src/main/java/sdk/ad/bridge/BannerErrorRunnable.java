/*
 * Runnable that forwards a captured error code and message to the listener wrapped by a
 * BannerLoadCallback, so the error can be posted to TaskExecutor.
 */
package sdk.ad.bridge;

public class BannerErrorRunnable implements Runnable {
    public final BannerLoadCallback callback;
    public final int code;
    public final String message;

    public BannerErrorRunnable(final BannerLoadCallback callback, final int code, final String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.listener.onError(code, message);
    }
}
