/*
 * Reports either a list of picked image URIs or a cancellation.
 */
package com.prisavia.shimeji.module.picker;

import android.net.Uri;

import java.util.List;

public interface ImagePickerCallback {

    void onImagesSelected(List<Uri> uris);

    void onCancel();

}
