package com.prisavia.shimeji.module.changeface;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used by {@code Hilt_ChangeFaceActivity} to inject {@link ChangeFaceActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ChangeFaceActivity.class
)
@GeneratedEntryPoint
public interface ChangeFaceActivityEntryPoint {
  /**
   * Implemented by the generated activity component. Hilt_ChangeFaceActivity casts
   * generatedComponent() to this interface and calls it once.
   */
  void inject(ChangeFaceActivity activity);
}
