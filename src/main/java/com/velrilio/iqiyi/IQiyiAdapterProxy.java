/*
 * Initializes the third-party ad SDK for the mediation layer. initializeADN reads a JSON string
 * from the supplied map under a decoded key and takes an app id from it. It then builds a
 * QySdkConfig whose OAID comes from AppContext and posts doInit to the main thread. doInit calls
 * callInitBefore, then starts QySdk.init, whose callback forwards success or failure to the base
 * class.
 */
package com.velrilio.iqiyi;

import android.content.Context;
import android.text.TextUtils;

import com.norvabex.sspsdk.QyCustomMade;
import com.norvabex.sspsdk.QySdk;
import com.norvabex.sspsdk.QySdkConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

import app.util.ThreadExecutor;

import decoding.StringDecoder;

import device.AppContext;

public class IQiyiAdapterProxy extends WMCustomAdapterProxy {

    private void doInit(Context context, QySdkConfig config) {
        // callInitBefore runs before QySdk.init starts, so it always precedes either init
        // callback.
        callInitBefore(config);
        QySdk.init(context, config, new QySdk.InitCallBack() {
            @Override
            public void success() {
                callInitSuccess();
            }

            @Override
            public void fail(int i, String s) {
                // The SDK's error code and message are passed through unchanged.
                callInitFail(i, s);
            }
        });
    }

    @Override
    public String getNetworkSdkVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            String serverExtra = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing, non-string or malformed value throws here, and the catch below turns that
            // into callInitFail(-1, message).
            JSONObject jsonObject = new JSONObject(serverExtra);
            String appid = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // optString defaults to "", so a missing app-id key also lands here and fails with -1
            // before any config is built.
            if (TextUtils.isEmpty(appid)) {
                callInitFail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            QySdkConfig sdkConfig = QySdkConfig.newAdConfig().appId(appid)
                    .appName(context.getPackageName()).debug(false)
                    .qyCustomMade(new QyCustomMade() {
                @Override
                public String getOaid() {
                    return AppContext.getInstance().getOaid();
                }
            }).build();
            // Init is posted to the main thread, so initializeADN returns before init finishes,
            // and the outcome arrives only through the doInit callbacks.
            ThreadExecutor.getInstance().runOnMainThread(() -> doInit(context, sdkConfig));
        } catch (Exception e) {
            callInitFail(-1, e.getMessage());
        }
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }


}
