/*
 * Declares one callback that receives a RefreshEvent with old and new StringDecryptor values, its
 * use limited by RestrictTo to library code and subclasses.
 */
package listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import crypto.StringDecryptor;
import event.RefreshEvent;

public interface TransitionListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onTransition(@NonNull RefreshEvent event, @NonNull StringDecryptor oldInfo, @NonNull StringDecryptor newInfo);
}
