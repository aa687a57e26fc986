// Stand-in for com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity of the closed Kuaishou ad SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsFullScreenLandScapeVideoActivity extends Activity {}
