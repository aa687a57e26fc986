/*
 * Starts the WindMillAd SDK from a configuration map and reports the result to the caller's
 * AdCallback. init reads the app id, a custom map string, a debug flag and an optional WX app id,
 * and rejects a missing app id at once. It then configures the shared WindMillAd instance and
 * passes success or failure from the SDK's asynchronous init listener straight to the callback.
 */
package com.prisavia.mediation.tobid;

import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.WindMillAd;

import java.util.HashMap;
import java.util.Map;

import adapter.windmill.TextDecoder;

import app.bridge.AdError2;
import app.util.AppLogger;

import adapter.AdCallback;
import adapter.AdItem;
import adapter.AdParams;

public class ToBidInit extends AdItem {
    public static final String LOG_TAG = TextDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void init(Context activity, Map<String, Object> config, final AdCallback callback) {
        AppLogger.debug(LOG_TAG, TextDecoder.decode(new byte[]{}, new byte[]{}) + WindMillAd.getVersion());
        String appId = getString(config, AdParams.APP_ID, null);
        String customMap = getString(config, AdParams.CUSTOM_MAP, null);
        boolean isDebug = getBoolean(config, AdParams.DEBUG, false);
        String wxAppId = getString(config, AdParams.WX_APP_ID, null);
        // An absent or empty app id fails with code 1000006 before the shared SDK instance is
        // touched, so no startup is attempted.
        if (TextUtils.isEmpty(appId)) {
            AppLogger.error(LOG_TAG, TextDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onFailure(AdError2.create(1000006, TextDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        Map<String, String> customCfg = new HashMap<>();
        // The custom map value is stored under its key even when it is null, since nothing checks
        // it first.
        customCfg.put(TextDecoder.decode(new byte[]{}, new byte[]{}), customMap);
        WindMillAd windMillAd = WindMillAd.sharedAds();
        // The WX open app id is set only when non-empty; otherwise the SDK keeps its own default.
        if (!TextUtils.isEmpty(wxAppId)) {
            windMillAd.setWxOpenAppId(wxAppId);
        }
        windMillAd.initCustomMap(customCfg);
        windMillAd.setAdult(true);
        windMillAd.setPersonalizedAdvertisingOn(true);
        windMillAd.setDebugEnable(isDebug);
        // Every setter above runs before startWithAppId, so the start sees them; the outcome
        // arrives later through this listener, not as a return value.
        windMillAd.startWithAppId(activity, appId, new WindMillAd.WindMillAdInitListener() {
            @Override
            public void onInitFailed(int i, String s) {
                AppLogger.error(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}), i, s);
                // Failure reuses code 1000006, the same as a missing app id, and appends the SDK's
                // own code and message to the text.
                callback.onFailure(AdError2.create(1000006, TextDecoder.decode(new byte[]{}, new byte[]{}) + i + TextDecoder.decode(new byte[]{}, new byte[]{}) + s));
            }

            @Override
            public void onInitSuccess() {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onSuccess();
            }
        });
    }
}
