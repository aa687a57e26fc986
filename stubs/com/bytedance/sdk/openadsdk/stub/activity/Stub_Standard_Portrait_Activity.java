// Stand-in for com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity of the closed Pangle (CSJ) SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {}
