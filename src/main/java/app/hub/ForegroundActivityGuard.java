/*
 * Watches the whole app process move between foreground and background, and each time it returns
 * to the foreground decides whether to interrupt the user with an interstitial.
 * registerLifecycleObserver must run first: until then ON_START never arrives, so inBackground
 * keeps its initial true and no check happens. The decision flows from onLifecycleEvent to
 * showSplashIfNeeded to shouldRedirect, which consults the one-shot skipNextCheck flag and then
 * the ALLOWED_ACTIVITIES name list. launchSplash uses the same redirect rule to start
 * SplashActivity directly. All state is static and shared by every caller.
 */
package app.hub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.splash.SplashActivity;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;

import java.util.Arrays;
import java.util.List;

import app.util.ActivityTracker;
import app.util.AppContext;
import settings.FeatureGate;

public class ForegroundActivityGuard {

    // True while the app process is stopped (in the background).
    public static boolean inBackground = true;
    /**
     * Request code for the SplashActivity started by launchSplash, so the launching activity can
     * recognise that result in onActivityResult.
     */
    public static final int REQUEST_CODE_SPLASH = 2843;
    public static final String marker = "\u0570";

    /**
     * Handles only ON_START and ON_STOP from the process lifecycle. Every other event leaves state
     * unchanged.
     */
    public static void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_START) {
            // Cleared before the splash check so that anything the check triggers already sees the
            // app as in the foreground.
            inBackground = false;
            showSplashIfNeeded();
        } else if (event == Lifecycle.Event.ON_STOP) {
            inBackground= true;
        }else if(event == Lifecycle.Event.ON_DESTROY) {
        }

    }

    /**
     * Adds a new observer on every call, so call it once; a second call would make each ON_START
     * run the check twice. Lifecycle observers are expected to be added on the main thread, and
     * the process lifecycle dispatches its events there.
     */
    public static void registerLifecycleObserver() {

        ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));

    }


    /**
     * Reads true before the first ON_START, including when registerLifecycleObserver was never
     * called.
     */
    public static boolean isInBackground(){
        return inBackground;
    }


    // When set, the next redirect check is skipped once.
    public static volatile boolean skipNextCheck;

    /**
     * Returns true when the given activity should be interrupted. A pending skipNextCheck wins and
     * is consumed by this call whatever the class is. For example, after setSkipNextCheck the
     * first call for an unlisted activity returns false and the next returns true.
     */
    public static boolean shouldRedirect(Class<? extends Activity> cls) {
        if (skipNextCheck) {
            skipNextCheck = false;
            return false;
        }
        return !isAllowedActivity(cls);
    }

    /**
     * Matches the runtime class's exact binary name, so nested classes appear with $. A subclass
     * of a listed activity is not allowed unless its own name is listed.
     */
    public static boolean isAllowedActivity(Class<? extends Activity> cls) {
        return ALLOWED_ACTIVITIES.contains(cls.getName());
    }

    /**
     * Does nothing while FeatureGate is off. The gate is checked before shouldRedirect, so a
     * pending skipNextCheck is not consumed in that case.
     */
    public static void showSplashIfNeeded() {
        if(!FeatureGate.isEnabled()){
            return;
        }

        Activity curr = ActivityTracker.getCurrentActivity();
        // Runs on every return to the foreground. When the activity in front is not on the list,
        // an interstitial is requested with the arguments 104 and null rather than starting
        // SplashActivity.
        if (shouldRedirect(curr.getClass())) {
            PrisaviaAdHelper.showInterstitial2(104, null);
        }
    }

    /**
     * Starts SplashActivity by one of two routes, depending on whether ActivityTracker reports a
     * current activity. Unlike showSplashIfNeeded, it ignores FeatureGate.
     */
    public static void launchSplash() {
        final Activity activityNow = ActivityTracker.getCurrentActivity();
        // With no current activity, the splash is started from the application context without
        // consulting the redirect rule, so skipNextCheck stays pending.
        if(activityNow == null){
             Context context = AppContext.getContext();
            Intent intent = new Intent(context, SplashActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, and otherwise fails the start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            Class<? extends Activity> cls = activityNow.getClass();
            // Only activities outside the list are redirected, so a listed activity,
            // SplashActivity itself included, never stacks a second splash on top.
            if (shouldRedirect(cls)) {
                // Launched for a result, so the current activity gets REQUEST_CODE_SPLASH back in
                // onActivityResult when the splash finishes.
                activityNow.startActivityForResult(new Intent(activityNow, SplashActivity.class), REQUEST_CODE_SPLASH);
            }
        }
    }


    /**
     * Arms the one-shot bypass consumed by the next shouldRedirect call, whether it comes from
     * showSplashIfNeeded or launchSplash. Calling this repeatedly before that still skips only one
     * check.
     */
    public static void setSkipNextCheck() {
        skipNextCheck = true;
    }

    /**
     * Fixed-size list from Arrays.asList: adding or removing entries at runtime throws
     * UnsupportedOperationException. Lookups are linear scans. Being on any of these activities
     * never triggers a splash or interstitial. Entries are class names, so the ad SDKs whose
     * activities are listed need not be on the class path.
     */
    public static final List<String> ALLOWED_ACTIVITIES = Arrays.asList(
            SplashActivity.class.getName()
            , PetConversationActivity.class.getName()
            , "com.anythink.china.activity.TransparentActivity"
            , "com.anythink.core.activity.AnyThinkGdprAuthActivity"
            , "com.anythink.basead.ui.ATLandscapeActivity"
            , "com.anythink.basead.ui.ATPortraitActivity"
            , "com.anythink.basead.ui.ATLandscapeTranslucentActivity"
            , "com.anythink.basead.ui.ATPortraitTranslucentActivity"
            , "com.anythink.core.basead.ui.web.WebLandPageActivity"
            , "com.anythink.basead.ui.RewardExitConfirmDialogActivity"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T"
            , "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity"
            , "com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity"
            , "com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity"
            , "com.ss.android.downloadlib.activity.TTDelegateActivity"
            , "com.ss.android.downloadlib.activity.JumpKllkActivity"
            , "com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity"
            , "com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$Activity"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$AppCompat"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$AppCompat_T"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$AppCompat_T_SingleTop1"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$Activity_Behind"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$Activity_T"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$AppCompat_Portrait"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$Activity_Portrait"
            , "com.bytedance.android.openliveplugin.stub.activity.Stub_Standard_Activity_DouyinWebAuthorizeActivity"
            , "com.bytedance.android.openliveplugin.stub.activity.DouyinAuthorizeActivityProxy"
            , "com.bytedance.android.openliveplugin.stub.activity.StubActivity$AppCompat_SingleTask2"
            , "com.kwad.sdk.api.proxy.app.AdWebViewActivity"
            , "com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity"
            , "com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity"
            , "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity"
            , "com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity"
            , "com.kwad.sdk.api.proxy.app.FeedDownloadActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$KsTrendsActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$ProfileHomeActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$ProfileVideoDetailActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$TubeProfileActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$ChannelDetailActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$TubeDetailActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$EpisodeDetailActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$RequestInstallPermissionActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$GoodsPlayBackActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity2"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity3"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity4"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity5"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity6"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity7"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity8"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity9"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity10"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivitySingleTop1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivitySingleTop2"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivitySingleInstance1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivitySingleInstance2"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$DeveloperConfigActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivity"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleTop1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleTop2"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleTask1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleTask2"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleInstance1"
            , "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$LandscapeFragmentActivitySingleInstance2"
            , "com.baidu.mobads.sdk.api.AppActivity"
            , "com.baidu.mobads.sdk.api.MobRewardVideoActivity"
            , "com.baidu.mobads.sdk.api.BdShellActivity"
            , "com.qq.e.ads.ADActivity"
            , "com.qq.e.ads.PortraitADActivity"
            , "com.qq.e.ads.LandscapeADActivity"
            , "com.qq.e.ads.RewardvideoPortraitADActivity"
            , "com.qq.e.ads.RewardvideoLandscapeADActivity"
            , "com.qq.e.ads.DialogActivity"
    );
}
