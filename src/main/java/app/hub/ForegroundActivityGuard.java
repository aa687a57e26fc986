package app.hub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anythink.basead.ui.ATLandscapeActivity;
import com.anythink.basead.ui.ATLandscapeTranslucentActivity;
import com.anythink.basead.ui.ATPortraitActivity;
import com.anythink.basead.ui.ATPortraitTranslucentActivity;
import com.anythink.basead.ui.RewardExitConfirmDialogActivity;
import com.anythink.china.activity.TransparentActivity;
import com.anythink.core.activity.AnyThinkGdprAuthActivity;
import com.anythink.core.basead.ui.web.WebLandPageActivity;
import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.splash.SplashActivity;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.BdShellActivity;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.android.openliveplugin.stub.activity.DouyinAuthorizeActivityProxy;
import com.bytedance.android.openliveplugin.stub.activity.StubActivity;
import com.bytedance.android.openliveplugin.stub.activity.Stub_Standard_Activity_DouyinWebAuthorizeActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.AdWebViewActivity;
import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import java.util.Arrays;
import java.util.List;

import core.ActivityProvider;
import core.AppContext;
import feature.FeatureGate;

/**
 * Tracks whether the whole process is in the foreground. On each return to it, shows an
 * interstitial unless the current activity is one of ALLOWED_ACTIVITIES.
 */
public class ForegroundActivityGuard {

    // True while the app process is stopped (in the background).
    public static boolean inBackground = true;
    /**
     * Request code for the splash started from launchSplash. The result arrives in the launching
     * activity's onActivityResult under this value.
     */
    public static final int REQUEST_CODE_SPLASH = 2843;
    public static final String marker = "\u0570";

    /**
     * ON_START marks the process as foreground before showSplashIfNeeded runs, so code reached
     * from there already sees isInBackground() as false.
     */
    public static void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_START) {
            inBackground = false;
            showSplashIfNeeded();
        } else if (event == Lifecycle.Event.ON_STOP) {
            inBackground= true;
        }else if(event == Lifecycle.Event.ON_DESTROY) {
        }

    }

    /**
     * Must run on the main thread, since lifecycle observers may only be added there. Call it
     * once: each extra call adds another observer, and every foreground check then runs again.
     * Process-level events fire when the first activity starts and, after a short delay, when the
     * last one stops. Switching between activities therefore does not toggle the flag.
     */
    public static void registerLifecycleObserver() {

        ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));

    }


    public static boolean isInBackground(){
        return inBackground;
    }


    // When set, the next redirect check is skipped once.
    public static volatile boolean skipNextCheck;

    /**
     * Has a side effect: a pending skip is consumed here, so exactly one call after
     * setSkipNextCheck returns false. Callers that only want the allow-list answer should use
     * isAllowedActivity.
     */
    public static boolean shouldRedirect(Class<? extends Activity> cls) {
        if (skipNextCheck) {
            skipNextCheck = false;
            return false;
        }
        return !isAllowedActivity(cls);
    }

    /**
     * Matches exact classes only; a subclass of a listed activity is not treated as allowed.
     */
    public static boolean isAllowedActivity(Class<? extends Activity> cls) {
        return ALLOWED_ACTIVITIES.contains(cls);
    }

    /**
     * Does nothing while FeatureGate is off. Calls getClass() on the current activity, so
     * ActivityProvider must report one when this runs.
     */
    public static void showSplashIfNeeded() {
        if(!FeatureGate.isEnabled()){
            return;
        }

        Activity curr = ActivityProvider.getCurrentActivity();
        if (shouldRedirect(curr.getClass())) {
            PrisaviaAdHelper.showInterstitial2(104, null);
        }
    }

    /**
     * With no current activity, starts the splash from the application context and skips the
     * redirect check. Otherwise it starts the splash for a result from the current activity, but
     * only when shouldRedirect allows. That check also consumes a pending skip.
     */
    public static void launchSplash() {
        final Activity activityNow = ActivityProvider.getCurrentActivity();
        if(activityNow == null){
             Context context = AppContext.getContext();
            Intent intent = new Intent(context, SplashActivity.class);
            // An activity started from a non-activity context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            Class<? extends Activity> cls = activityNow.getClass();
            if (shouldRedirect(cls)) {
                activityNow.startActivityForResult(new Intent(activityNow, SplashActivity.class), REQUEST_CODE_SPLASH);
            }
        }
    }


    /**
     * Lets the next foreground return or launchSplash pass without a splash. The first check that
     * sees the flag clears it.
     */
    public static void setSkipNextCheck() {
        skipNextCheck = true;
    }

    /**
     * Fixed-size list from Arrays.asList: adding or removing entries at runtime throws
     * UnsupportedOperationException. Lookups are linear scans. Being on any of these activities
     * never triggers a splash or interstitial.
     */
    public static final List<Class<? extends Activity>> ALLOWED_ACTIVITIES = Arrays.asList(
            SplashActivity.class
            , PetConversationActivity.class
            , TransparentActivity.class
            , AnyThinkGdprAuthActivity.class
            , ATLandscapeActivity.class
            , ATPortraitActivity.class
            , ATLandscapeTranslucentActivity.class
            , ATPortraitTranslucentActivity.class
            , WebLandPageActivity.class
            , RewardExitConfirmDialogActivity.class
            , Stub_Standard_Activity.class
            , Stub_Standard_Portrait_Activity.class
            , Stub_Standard_Activity_T.class
            , Stub_Standard_Landscape_Activity.class
            , Stub_Activity.class
            , Stub_SingleTask_Activity_T.class
            , Stub_SingleTask_Activity.class
            , AppPrivacyPolicyActivity.class
            , AppDetailInfoActivity.class
            , TTDelegateActivity.class
            , JumpKllkActivity.class
            , DownloadTaskDeleteActivity.class
            , JumpUnknownSourceActivity.class
            , StubActivity.Activity.class
            , StubActivity.AppCompat.class
            , StubActivity.AppCompat_T.class
            , StubActivity.AppCompat_T_SingleTop1.class
            , StubActivity.Activity_Behind.class
            , StubActivity.Activity_T.class
            , StubActivity.AppCompat_Portrait.class
            , StubActivity.Activity_Portrait.class
            , Stub_Standard_Activity_DouyinWebAuthorizeActivity.class
            , DouyinAuthorizeActivityProxy.class
            , StubActivity.AppCompat_SingleTask2.class
            , AdWebViewActivity.class
            , KsFullScreenVideoActivity.class
            , KsFullScreenLandScapeVideoActivity.class
            , KsRewardVideoActivity.class
            , KSRewardLandScapeVideoActivity.class
            , FeedDownloadActivity.class
            , BaseFragmentActivity.KsTrendsActivity.class
            , BaseFragmentActivity.ProfileHomeActivity.class
            , BaseFragmentActivity.ProfileVideoDetailActivity.class
            , BaseFragmentActivity.TubeProfileActivity.class
            , BaseFragmentActivity.ChannelDetailActivity.class
            , BaseFragmentActivity.TubeDetailActivity.class
            , BaseFragmentActivity.EpisodeDetailActivity.class
            , BaseFragmentActivity.RequestInstallPermissionActivity.class
            , BaseFragmentActivity.FragmentActivity1.class
            , BaseFragmentActivity.GoodsPlayBackActivity.class
            , BaseFragmentActivity.FragmentActivity2.class
            , BaseFragmentActivity.FragmentActivity3.class
            , BaseFragmentActivity.FragmentActivity4.class
            , BaseFragmentActivity.FragmentActivity5.class
            , BaseFragmentActivity.FragmentActivity6.class
            , BaseFragmentActivity.FragmentActivity7.class
            , BaseFragmentActivity.FragmentActivity8.class
            , BaseFragmentActivity.FragmentActivity9.class
            , BaseFragmentActivity.FragmentActivity10.class
            , BaseFragmentActivity.FragmentActivitySingleTop1.class
            , BaseFragmentActivity.FragmentActivitySingleTop2.class
            , BaseFragmentActivity.FragmentActivitySingleInstance1.class
            , BaseFragmentActivity.FragmentActivitySingleInstance2.class
            , BaseFragmentActivity.DeveloperConfigActivity.class
            , BaseFragmentActivity.LandscapeFragmentActivity.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleTop1.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleTop2.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleTask1.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleTask2.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleInstance1.class
            , BaseFragmentActivity.LandscapeFragmentActivitySingleInstance2.class
            , AppActivity.class
            , MobRewardVideoActivity.class
            , BdShellActivity.class
            , ADActivity.class
            , PortraitADActivity.class
            , LandscapeADActivity.class
            , RewardvideoPortraitADActivity.class
            , RewardvideoLandscapeADActivity.class
            , DialogActivity.class
    );
}
