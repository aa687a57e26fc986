/*
 * Callback interface that receives an ad state change as a RefreshEvent.
 */
package listener;

import androidx.annotation.NonNull;

import event.RefreshEvent;

public interface AdEventListener {
    void onAdStateChanged(@NonNull RefreshEvent event);
}
