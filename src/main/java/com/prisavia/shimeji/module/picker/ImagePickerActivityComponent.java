package com.prisavia.shimeji.module.picker;

import b2.u84b_2;

import d2.ucbd_2;

@u84b_2(ucbd_2.class)
@p2.ucbd_2(topLevelClass = ImagePickerActivity.class)
@r2.u84b_2
public interface ImagePickerActivityComponent {

    /**
     * Injection entry point for ImagePickerActivity's fields.
     */
    void inject(ImagePickerActivity activity);

}
