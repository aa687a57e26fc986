// Stand-in for com.anythink.basead.ui.ATLandscapeTranslucentActivity of the closed TopOn/AnyThink SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.anythink.basead.ui;

import android.app.Activity;

public class ATLandscapeTranslucentActivity extends Activity {}
