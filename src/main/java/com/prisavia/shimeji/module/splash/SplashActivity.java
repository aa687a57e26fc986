/*
 * Runs the launch screen. If the user has not agreed to the terms, it shows AgreementDialog first.
 * Agreeing runs SDK setup and then the splash ad, while disagreeing closes the screen. When the ad
 * reports expiry, checkMinimumDelay holds the screen until at least SPLASH_DELAY_MS have passed
 * since the ad load began, and navigateToMain then opens MainActivity and finishes this activity.
 */
package com.prisavia.shimeji.module.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.App;
import com.prisavia.shimeji.databinding.ActivitySpalshBinding;
import com.prisavia.shimeji.dialog.AgreementDialog;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.sdk.prisavia.ad.AdListenerAdapter;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.gyf.immersionbar.ImmersionBar;

import dagger.hilt.android.AndroidEntryPoint;

import com.gyf.immersionbar.BarHide;

import settings.FeatureGate;

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Hilt_SplashActivity<ActivitySpalshBinding> {

    public static final int SPLASH_DELAY_MS = 2000;//闪屏最小时长

    /**
     * Wall-clock time when loadSplashAd began, and the reference point for the minimum-delay
     * check.
     */
    public long startTime;

    public AgreementDialog agreementDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeatureGate.isAgreed()) {
            loadSplashAd();
        } else {
            showAgreement();
        }
    }

    /** Shows the agreement dialog. */
    public final void showAgreement() {
        // The dialog and its listener are built once and reused, so repeated calls only show the
        // same dialog again.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
            agreementDialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // The post defers SDK setup and the ad load to a later pass on the main thread
                    // instead of running them inside the dialog callback.
                    binding.getRoot().post(this::proceedAfterAgree);
                }

                @Override
                public void onDisagree() {
                    finishAfterTransition();
                }

                private void proceedAfterAgree() {
                    App.initSdkConfig();
                    loadSplashAd();
                }
            });
        }
        agreementDialog.show();
    }


    public final void checkMinimumDelay() {
        // Example: the ad expires 500 ms after startTime, so elapsedTime is 500 and the check
        // re-runs in 1500 ms. By then elapsedTime is at least 2000, so it navigates.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime < SPLASH_DELAY_MS) {
            new Handler(Looper.getMainLooper()).postDelayed(this::checkMinimumDelay, SPLASH_DELAY_MS - elapsedTime);
        } else {
            navigateToMain();
        }
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
        immersionBar.fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    public final void navigateToMain() {
        MainActivity.start(this);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    public final void loadSplashAd() {
        // The timestamp must be set before the ad starts, because the expiry callback measures the
        // delay from it.
        startTime = System.currentTimeMillis();
        PrisaviaAdHelper.showSplash2(101, binding.splashAdContainer, new AdListenerAdapter() {
            @Override
            public void onAdExpired() {
                checkMinimumDelay();
            }
        });

    }
}
