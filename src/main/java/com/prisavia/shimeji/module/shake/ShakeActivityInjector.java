/*
 * Declares the Hilt entry point in the activity component through which that component injects the
 * fields of a ShakeActivity.
 */
package com.prisavia.shimeji.module.shake;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject ShakeActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ShakeActivity.class)
public interface ShakeActivityInjector {
    void inject(ShakeActivity activity);
}
