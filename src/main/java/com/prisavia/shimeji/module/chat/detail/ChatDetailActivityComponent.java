/*
 * Hilt entry point for this screen. Its inject method, installed in the activity component, is
 * called by Hilt_ChatDetailActivity.injectActivity to inject ChatDetailActivity.
 */
package com.prisavia.shimeji.module.chat.detail;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ChatDetailActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ChatDetailActivityComponent {
  void inject(ChatDetailActivity activity);
}
