/*
 * Declares the member-injection entry point that Hilt installs in the activity component.
 * Hilt_BrowserActivity.inject casts the component to this interface and calls
 * injectBrowserActivity.
 */
package com.prisavia.shimeji.module.browser;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BrowserActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BrowserActivityComponent {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
