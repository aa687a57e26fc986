/*
 * Bridges an InteractiveNativeAd's render result back to its SplashNativeAd. Ready delivers a
 * one-item ad list, and failure becomes error 9. It shares the splash loader's loaded flag, so a
 * ready signal that arrives after a timeout or error is dropped.
 */
package app.nativead2;

import com.norvabex.sspsdk.IQyNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.nativead2.InteractiveNativeAd.InteractiveCallback;

public class VideoErrorAdapter implements InteractiveCallback {

    public final InteractiveNativeAd result;

    public final SplashNativeAd adapter;

    public VideoErrorAdapter(SplashNativeAd adapter, InteractiveNativeAd result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onReady() {
        if (adapter.loaded.compareAndSet(false, true)) {

            List<IQyNativeAd> ads = new ArrayList<>();
            ads.add(result);

            if (adapter.listener != null) {
                adapter.handler.post(new AdLoadedNotifier(adapter, ads));
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        adapter.onError(9, msg);
    }
}
