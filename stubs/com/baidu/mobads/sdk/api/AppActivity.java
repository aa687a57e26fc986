// Stand-in for com.baidu.mobads.sdk.api.AppActivity of the closed Baidu Mobads SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {}
