// Stand-in for com.kwad.sdk.api.proxy.app.BaseFragmentActivity of the closed Kuaishou ad SDK (not on Maven Central).
// Only the class itself is used: app.hub.ForegroundActivityGuard lists it among the ad
// activities on which no hot-start ad is shown. Nothing starts it.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class BaseFragmentActivity extends Activity {
    public static class KsTrendsActivity extends Activity {
    }

    public static class ProfileHomeActivity extends Activity {
    }

    public static class ProfileVideoDetailActivity extends Activity {
    }

    public static class TubeProfileActivity extends Activity {
    }

    public static class ChannelDetailActivity extends Activity {
    }

    public static class TubeDetailActivity extends Activity {
    }

    public static class EpisodeDetailActivity extends Activity {
    }

    public static class RequestInstallPermissionActivity extends Activity {
    }

    public static class FragmentActivity1 extends Activity {
    }

    public static class GoodsPlayBackActivity extends Activity {
    }

    public static class FragmentActivity2 extends Activity {
    }

    public static class FragmentActivity3 extends Activity {
    }

    public static class FragmentActivity4 extends Activity {
    }

    public static class FragmentActivity5 extends Activity {
    }

    public static class FragmentActivity6 extends Activity {
    }

    public static class FragmentActivity7 extends Activity {
    }

    public static class FragmentActivity8 extends Activity {
    }

    public static class FragmentActivity9 extends Activity {
    }

    public static class FragmentActivity10 extends Activity {
    }

    public static class FragmentActivitySingleTop1 extends Activity {
    }

    public static class FragmentActivitySingleTop2 extends Activity {
    }

    public static class FragmentActivitySingleInstance1 extends Activity {
    }

    public static class FragmentActivitySingleInstance2 extends Activity {
    }

    public static class DeveloperConfigActivity extends Activity {
    }

    public static class LandscapeFragmentActivity extends Activity {
    }

    public static class LandscapeFragmentActivitySingleTop1 extends Activity {
    }

    public static class LandscapeFragmentActivitySingleTop2 extends Activity {
    }

    public static class LandscapeFragmentActivitySingleTask1 extends Activity {
    }

    public static class LandscapeFragmentActivitySingleTask2 extends Activity {
    }

    public static class LandscapeFragmentActivitySingleInstance1 extends Activity {
    }

    public static class LandscapeFragmentActivitySingleInstance2 extends Activity {
    }
}
