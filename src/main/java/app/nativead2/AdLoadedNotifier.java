/*
 * Delivers a loaded ad list to the loader's listener as a posted task and swallows anything the
 * listener throws, so a listener failure does not escape into the looper.
 */
package app.nativead2;

import java.util.List;

public class AdLoadedNotifier implements Runnable{

    public final BaseNativeAdLoader loader;
    public final List ads;

    public AdLoadedNotifier(BaseNativeAdLoader loader, List ads) {
        this.loader = loader;
        this.ads = ads;
    }

    @Override
    public void run() {
        try {
            loader.listener.onNativeAdLoad(ads);
        }catch (Throwable th) {
            // 忽略回调异常，不处理
        }
    }
}
