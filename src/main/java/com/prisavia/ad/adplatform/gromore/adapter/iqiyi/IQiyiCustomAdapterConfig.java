/*
 * Initialises the Qy ad SDK for the mediation framework. initializeADN builds an SDK config from
 * the framework's app id, uses the app's package name as the app name, turns debug off and adds a
 * hook that supplies the device OAID. doInit then runs the SDK init on the main thread. Only the
 * success callback reports readiness to the framework; a failure is just logged with its code and
 * message.
 */
package com.prisavia.ad.adplatform.gromore.adapter.iqiyi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.norvabex.sspsdk.QyCustomMade;
import com.norvabex.sspsdk.QySdk;
import com.norvabex.sspsdk.QySdkConfig;

import java.util.Map;

import app.AppContext;
import app.util.AppLogger;
import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiCustomAdapterConfig extends MediationCustomInitLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getNetworkSdkVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig mediationCustomInitConfig, final Map<String, Object> map) {
        final QySdkConfig sdkConfig = QySdkConfig.newAdConfig().appId(mediationCustomInitConfig.getAppId())
                .appName(context.getPackageName())
                .debug(false)
                .qyCustomMade(new QyCustomMade() {
                    @Override
                    public String getOaid() {
                        // The SDK calls this hook whenever it needs the OAID, so the value is read
                        // from the app context on each call rather than fixed when the config is
                        // built.
                        return AppContext.getInstance().getOaid();
                    }
                })
                .build();
        ThreadExecutor.getInstance().runOnMainThread(() -> doInit(context, sdkConfig));
    }

    private void doInit(final Context context, final QySdkConfig sdkConfig) {
        QySdk.init(context, sdkConfig, new QySdk.InitCallBack() {
            @Override
            public void fail(int i, String s) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void success() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The qualified this targets the loader rather than the anonymous callback, and
                // this is the only place where init success is reported.
                IQiyiCustomAdapterConfig.this.callInitSuccess();
            }
        });
    }
}
