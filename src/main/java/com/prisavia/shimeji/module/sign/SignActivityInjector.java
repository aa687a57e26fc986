/*
 * Declares the Hilt entry point in the activity component; Hilt_SignActivity casts its component
 * to this type to inject a SignActivity's fields.
 */
package com.prisavia.shimeji.module.sign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject SignActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SignActivity.class
)
public interface SignActivityInjector {

    void inject(SignActivity activity);
}
