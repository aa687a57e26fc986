/*
 * Hilt entry point installed in the activity component. Hilt_SuggestionActivity casts its
 * component to this interface and calls inject to fill SuggestionActivity's injected fields.
 */
package com.prisavia.shimeji.module.suggestion;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SuggestionActivity.class
)
@GeneratedEntryPoint
public interface SuggestionActivityComponent {
  void inject(SuggestionActivity activity);
}
