// Stand-in for com.qq.e.ads.ADActivity of the closed Tencent GDT SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {}
