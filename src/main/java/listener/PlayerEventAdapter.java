/*
 * Implements every PlayerListener callback as an empty body, including the ad info, ad state and
 * transition methods it inherits, so a subclass overrides only the events it needs and ignores the
 * rest.
 */
package listener;

import androidx.annotation.NonNull;

import crypto.StringDecryptor;
import event.AdOrder;
import event.AdRequest;
import event.RefreshEvent;

/**
 * Not abstract, so it can also be instantiated directly as a listener that does nothing on any
 * event.
 */
public class PlayerEventAdapter implements PlayerListener {

    @Override
    public void onTransition(@NonNull RefreshEvent event, @NonNull StringDecryptor oldInfo, @NonNull StringDecryptor newInfo) {}

    @Override
    public void onBufferStart(AdOrder adOrder, int pos, int timeStamp) {}

    @Override
    public void onVideoProgress(AdOrder adOrder, boolean isFullScreen, float progress, int duration, int timeStamp, int curPos) {}

    @Override
    public void onBufferEnd(AdOrder adOrder, int pos, int timeStamp) {}

    @Override
    public void onVideoSeek(AdRequest request, int pos, int timeStamp) {}

    @Override
    public void onVideoStateChanged(AdRequest request, boolean start, float progress, int duration, int timeStamp, int curPos) {}

    @Override
    public void onVideoPaused(AdRequest request, boolean userInteract) {}

    @Override
    public void onAdPaused(AdOrder adOrder, boolean userInteract) {}

    @Override
    public void onVideoProgressUpdate(AdRequest request, int duration, int timeStamp) {}

    /**
     * The two RefreshEvent callbacks from CombinedAdListener are no-ops too, so subclasses see no
     * ad state or info events unless they override them.
     */
    @Override
    public void onAdStateChanged(@NonNull RefreshEvent event) {}

    @Override
    public void onAdInfo(@NonNull RefreshEvent event) {}
}
