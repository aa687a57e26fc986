/*
 * Activity-component entry point whose inject method Hilt_UploadExplainActivity calls once to
 * inject UploadExplainActivity.
 */
package com.prisavia.shimeji.module.upload;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = UploadExplainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface UploadExplainActivityInjector {
    void inject(UploadExplainActivity activity);
}
