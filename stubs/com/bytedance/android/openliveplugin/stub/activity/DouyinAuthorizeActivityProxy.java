// Stand-in for com.bytedance.android.openliveplugin.stub.activity.DouyinAuthorizeActivityProxy of the closed Douyin open-live plugin (Pangle) SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.bytedance.android.openliveplugin.stub.activity;

import android.app.Activity;

public class DouyinAuthorizeActivityProxy extends Activity {}
