// Stand-in for com.bytedance.android.openliveplugin.stub.activity.StubActivity of the closed Douyin open-live plugin (Pangle) SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.bytedance.android.openliveplugin.stub.activity;


public class StubActivity extends android.app.Activity {
    public static class Activity extends android.app.Activity {
    }

    public static class AppCompat extends android.app.Activity {
    }

    public static class AppCompat_T extends android.app.Activity {
    }

    public static class AppCompat_T_SingleTop1 extends android.app.Activity {
    }

    public static class Activity_Behind extends android.app.Activity {
    }

    public static class Activity_T extends android.app.Activity {
    }

    public static class AppCompat_Portrait extends android.app.Activity {
    }

    public static class Activity_Portrait extends android.app.Activity {
    }

    public static class AppCompat_SingleTask2 extends android.app.Activity {
    }
}
