/*
 * Adds playback callbacks for buffering, progress, seek, state changes and pauses to the combined
 * ad listener and the transition listener, some keyed by an AdOrder and others by an AdRequest.
 */
package listener;

import event.AdOrder;
import event.AdRequest;

public interface PlayerListener extends CombinedAdListener, TransitionListener {
    void onBufferStart(AdOrder order, int index, int second);

    void onVideoProgress(AdOrder order, boolean clickFullScreen, float progress, int second, int third, int fourth);


    void onBufferEnd(AdOrder order, int index, int second);

    void onVideoSeek(AdRequest request, int from, int second);

    void onVideoStateChanged(AdRequest request, boolean clickFullScreen, float progress, int second, int third, int fourth);

    void onVideoPaused(AdRequest request, boolean userInteract);

    void onAdPaused(AdOrder order, boolean userInteract);

    void onVideoProgressUpdate(AdRequest request, int second, int third);
}
