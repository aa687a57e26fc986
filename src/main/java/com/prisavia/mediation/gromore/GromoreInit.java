/*
 * Starts the TTAdSdk mediation SDK from a parameter map and reports the outcome through an
 * InitCallback. doExecute reads the channel, app id, debug flag, Wx details and a privacy flag
 * from the map, and copies four ADN values into static fields of SplashAdProvider. It builds a
 * MediationConfig and a TTCustomController, which supplies device identifiers from the AppContext
 * singleton. Both go into a TTAdConfig for TTAdSdk.init. The callback of TTAdSdk.start then
 * reports either error 1000006 or success. getGromoreAdnName is a separate static lookup from a
 * numeric ADN code to a name.
 */
package com.prisavia.mediation.gromore;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.Map;

import adinit.AdItem;
import adinit.InitCallback;
import adinit.InitParams;
import adapter.pangle.fullscreen.SplashAdProvider;
import app.bridge.AdError2;
import device.AppContext;
import app.util.AppLogger;
import maputil.MapUtils;
import textutil.LogFormatter;
import decoding.StringDecoder;

public class GromoreInit extends AdItem {
    public static final String logTag =
            StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Only codes 1, 5, 10, 13 and 23 have a name. Any other value, such as 2 or -1, falls through
     * the switch and returns null, so callers must handle null.
     */
    public static String getGromoreAdnName(int adn) {
        switch (adn) {
            case 1: {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            case 5: {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            case 10: {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            case 13: {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            case 23: {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
        }
        return null;
    }

    @Override
    public void doExecute(Context context, Map<String, Object> params, InitCallback callback) {
        AppLogger.debug(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Each getter receives the map, a key and a fallback value. Without these keys, channel
        // and app id are null and debug is false.
        String channel = getString(params, InitParams.KEY_CHANNEL, null);
        String ttAppId = getString(params, InitParams.KEY_TT_APP_ID, null);
        boolean debugMode = getBoolean(params, InitParams.KEY_DEBUG, false);

        boolean hasWxInstalled = getBoolean(params, InitParams.KEY_WX_INSTALLED, false);
        String wxAppId = getString(params, InitParams.KEY_WX_APP_ID, null);
        String openSdkVer = getString(params, InitParams.KEY_OPENSDK_VER, null);

        // This defaults to true when the key is absent. The controller below captures it and
        // returns it from userPrivacyConfig.
        boolean privacyConfig = getBoolean(params, InitParams.KEY_PRIVACY_CONFIG, true);

        // adn_data
        SplashAdProvider.adnId = getInt(params, InitParams.KEY_ADN_ID, -1);
        // Like adnId above, these fields are static, so each doExecute call overwrites them for
        // the whole process. They are set before TTAdSdk.init runs. If the ADN id key is missing,
        // adnId is -1.
        SplashAdProvider.appId = getString(params, InitParams.KEY_APP_ID, null);
        SplashAdProvider.appKey = getString(params, InitParams.KEY_APP_KEY, null);
        SplashAdProvider.adSecret = getString(params, InitParams.KEY_AD_SECRET, null);

        // The channel, which may be null, reaches the mediation config as segment user info.
        final MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        userInfoForSegment.setChannel(channel);
        // HTTPS is always turned on. The Wx values come straight from the map, so missing keys
        // give a null id, a null version and false for installed.
        final MediationConfig mediationConfig = new MediationConfig.Builder()
                .setHttps(true)
                .setWxAppId(wxAppId)
                .setWxInstalled(hasWxInstalled)
                .setOpensdkVer(openSdkVer)
                .setMediationConfigUserInfoForSegment(userInfoForSegment)
                .build();

        // Each identifier is fetched from the AppContext singleton whenever the SDK calls the
        // getter; nothing is cached here.
        final TTCustomController ttCustomController = new TTCustomController() {
            @Override
            public String getAndroidId() {
                return AppContext.getInstance().getAndroidId();
            }

            @Override
            public String getDevImei() {
                return AppContext.getInstance().getDevImei();
            }

            @Nullable
            @Override
            public String getDevOaid() {
                return AppContext.getInstance().getDevOaid();
            }

            // Returns a one-entry map holding the privacy flag as it was read in this doExecute
            // call. Later changes to the params have no effect until doExecute runs again.
            @Override
            public Map<String, Object> userPrivacyConfig() {
                return MapUtils.of(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), privacyConfig);
            }
        };

        // 配置 TTAdSdk 的全局配置对象 TTAdConfig，可以链式调用
        final TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(ttAppId)
                .debug(debugMode)
                .useMediation(true)
                .allowShowNotify(true)
                .setMediationConfig(mediationConfig)
                .customController(ttCustomController)
                .build();

        // 初始化 MediationSDK
        TTAdSdk.init(context, ttAdConfig);
        // 启动 MediationSDK
        TTAdSdk.start(new TTAdSdk.Callback() {
            // Logs the SDK's code and message. It then reports error 1000006, whose message joins
            // the formatted code and the raw message; the same text is built once for the log and
            // again for the error.
            @Override
            public void fail(int code, String msg) {
                AppLogger.error(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), LogFormatter.format(
                        new byte[]{},
                        new byte[]{}
                        , new StringBuilder(), code) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + msg);
                callback.onFailure(AdError2
                        .create(1000006)
                        .withMessage(LogFormatter.format(
                                new byte[]{},
                                new byte[]{}
                                , new StringBuilder(), code) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + msg));
            }

            // Logs the start and calls onSuccess. This is reached from the start callback, not
            // from init.
            @Override
            public void success() {
                AppLogger.debug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                callback.onSuccess();
            }
        });
    }
}
