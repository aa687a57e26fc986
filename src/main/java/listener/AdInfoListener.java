/*
 * Callback interface that receives ad information carried in a RefreshEvent.
 */
package listener;

import androidx.annotation.NonNull;

import event.RefreshEvent;

public interface AdInfoListener {
    void onAdInfo(@NonNull RefreshEvent event);
}
