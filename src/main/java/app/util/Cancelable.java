/*
 * Lets callers cancel work, check whether it was canceled, or fail fast.
 */
package app.util;

public interface Cancelable {

    void cancel();

    boolean isCanceled();

    void throwIfCanceled();

}
