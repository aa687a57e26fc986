/*
 * Callback that reports a display change as two boolean flags.
 */
package listener;

public interface DisplayChangeListener {
    void onDisplayChanged(boolean isFull, boolean display);
}
