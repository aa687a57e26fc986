/*
 * Callback for a one-shot load outcome: a value, or an error code and message.
 */
package com.norvabex.sspsdk.ad.fullscreen;

public interface FullScreenAdListener<T> {
    void onSuccess(T value);

    void onError(final int code, final String msg);
}
