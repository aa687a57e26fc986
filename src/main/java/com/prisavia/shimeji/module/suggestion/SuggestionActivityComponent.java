package com.prisavia.shimeji.module.suggestion;

import components.GeneratedEntryPoint;

import install.InstallIn;

import origin.OriginatingElement;

import scopes.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SuggestionActivity.class
)
@GeneratedEntryPoint
public interface SuggestionActivityComponent {
  /**
   * Called from Hilt_SuggestionActivity.inject after casting generatedComponent() to this type.
   */
  void inject(SuggestionActivity activity);
}
