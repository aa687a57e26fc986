/*
 * Caller's hook for a head crop: the saved file path, or a cancellation.
 */
package com.prisavia.shimeji.module.changeface.crop;

public interface HeadCropCallback {
    void onCropSuccess(String cachePath);
    void onCropCancelled();
}
