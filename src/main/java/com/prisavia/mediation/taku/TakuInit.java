/*
 * Initializes ATSDK from the extras map and then reports success to the init callback. Channel,
 * app id, app key, debug flag and user id are read from the map; the user id goes into
 * SdkConfig.sdkValue, and the channel is set before ATSDK.init. In debug mode it also runs
 * integration checking and logs test-mode device info.
 */
package com.prisavia.mediation.taku;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;

import java.util.Map;

import decoding.StringDecoder;

import config.SdkConfig;

import adinit.AdItem;
import adinit.InitCallback;
import adinit.ParamKeys;

import app.util.AppLogger;

/**
 * @className com.prisavia.mediation.taku.TakuInit
 */
public final class TakuInit extends AdItem {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Debug logging under the shared tag with a decoded prefix; the test-mode device info callback
     * uses it.
     */
    public static void log(String msg) {
        String tag = logTag;
        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
        AppLogger.debug(tag, msg2);
    }

    @Override
    public void doExecute(Context context, Map<String, Object> extras,
                          final InitCallback callback) {
        String tag = logTag;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + ATSDK.getSDKVersionName();
        AppLogger.debug(tag, msg);

        // A missing channel, app id or app key comes through as null, debug defaults to false and
        // the user id to an empty string.
        String channel = getString(extras, ParamKeys.CHANNEL, null);
        String appId = getString(extras, ParamKeys.APP_ID, null);
        String appKey = getString(extras, ParamKeys.APP_KEY, null);
        boolean debug = getBoolean(extras, ParamKeys.DEBUG, false);
        SdkConfig.sdkValue = getString(extras, ParamKeys.USER_ID, "");
        ATSDK.setNetworkLogDebug(debug);
        // Direct download is switched on through TTATInitManager before ATSDK.init runs.
        TTATInitManager.getInstance().setIsOpenDirectDownload(true);

        ATSDK.setChannel(channel);
        ATSDK.init(context, appId, appKey);

        AppLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Success is reported as soon as ATSDK.init returns, with no wait for a completion signal,
        // and the debug checks run after the callback.
        callback.onSuccess();

        if (debug) {
            ATSDK.integrationChecking(context);
            ATSDK.testModeDeviceInfo(context, (s) -> {
                log(s);
            });
        }

    }
}
