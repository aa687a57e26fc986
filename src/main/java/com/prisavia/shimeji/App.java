package com.prisavia.shimeji;

import android.annotation.SuppressLint;

import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.utils.ToastHelper;

import analytics.UmengAnalyticsHelper;

import app.common.PrisaviaCommonInitializer;
import app.config5.PrisaviaConfig;
import app.di.ComponentApplication;
import app.hub.ForegroundActivityGuard;
import app.init.SdkInitializer;

import settings.FeatureGate;

/**
 * The application. onCreate runs what needs no consent; the SDKs wait for the privacy agreement
 * (SplashActivity calls initSdkConfig after the agreement dialog).
 */
public class App extends ComponentApplication {

    @SuppressLint("StaticFieldLeak")
    public static App instance;

    @Override
    public void onCreate() {
        // super injects the application through the generated component.
        super.onCreate();
        instance = this;
        // AppContext and the activity tracker.
        PrisaviaCommonInitializer.init(this, false);
        ToastHelper.init(this);
        // The build's user, app and channel ids are not in the source.
        SdkInitializer.initialize(this, "", 0, 0);
        // Analytics pre-init; the full init runs here only after an earlier agreement.
        UmengAnalyticsHelper.init(this);
        ForegroundActivityGuard.registerLifecycleObserver();
        PrisaviaConfig.getInstance().init();
        // After an earlier agreement (analytics was started just above).
        if (FeatureGate.isAgreed()) {
            initAgreedSdks();
        }
    }

    /**
     * Called once the user agrees. Stores the agreement, so FeatureGate.isAgreed() is true from
     * now on and on the next start, then starts analytics, the ad SDK and OAID.
     */
    public static void initSdkConfig() {
        FeatureGate.setAgreed(true);
        UmengAnalyticsHelper.submitPolicyGrant(instance, true);
        UmengAnalyticsHelper.initSdk(instance);
        initAgreedSdks();
    }

    /**
     * The ad SDK (PrisaviaAdHelper's component and handler) and OAID.
     */
    public static void initAgreedSdks() {
        PrisaviaAdHelper.init(instance);
        PrisaviaCommonInitializer.initOaid(instance);
    }
}
