/*
 * Initialises the QySdk for all iQiyi adapters through the holder-class singleton returned by
 * getInstance. initSDK answers at once while isInit is set. Otherwise it builds a config from the
 * server extras and the package name and runs QySdk.init on the main thread. isInit is set only on
 * success, so after a failed init the next call tries again.
 */
package com.prisavia.ad.adplatform.topon.adapter.iqiyi;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.norvabex.sspsdk.QyCustomMade;
import com.norvabex.sspsdk.QySdk;
import com.norvabex.sspsdk.QySdkConfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import core.AppContext;

import app.util.AppLogger;
import app.util.ThreadExecutor;

import decoding.StringDecoder;

public class IQiyiInitManager extends ATInitMediation {


    /**
     * Becomes true only in the success callback; until then every initSDK call builds a config and
     * calls QySdk.init.
     */
    private final AtomicBoolean isInit = new AtomicBoolean(false);


    @Override
    public String getNetworkName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNetworkVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback mediationInitCallback) {
        if (this.isInit.get()) {
            mediationInitCallback.onSuccess();
        } else {
            // The app id is read from a decoded key in the server extras. The cast expects a
            // String, and a missing entry is passed to the builder as null.
            String appId = (String) serverExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            QySdkConfig config = QySdkConfig.newAdConfig()
                    .appId(appId)
                    .appName(context.getPackageName())
                    .debug(false)
                    .qyCustomMade(new QyCustomMade() {
                        // The OAID is supplied through this callback, so its value is read from
                        // AppContext each time the SDK calls getOaid.
                        @Override
                        public String getOaid() {
                            return AppContext.getInstance().getOaid();
                        }
                    })
                    .build();
            // QySdk.init is always run on the main thread, whichever thread called initSDK.
            ThreadExecutor.getInstance().runOnMainThread(() -> {
                doInit(context, config, mediationInitCallback);
            });
        }
    }

    private void doInit(Context context, QySdkConfig config, MediationInitCallback mediationInitCallback) {
        QySdk.init(context, config, new QySdk.InitCallBack() {
            @Override
            public void success() {
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                isInit.set(true);
                mediationInitCallback.onSuccess();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The failure message joins decoded text with the numeric error code and the SDK
                // message. isInit stays false, so a later initSDK call tries again.
                mediationInitCallback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }
        });
    }

    public static class SingletonHolder {
        private static final IQiyiInitManager instance = new IQiyiInitManager();

        private SingletonHolder() {
        }
    }


    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * only once under JVM class-initialisation rules.
     */
    public static IQiyiInitManager getInstance() {
        return IQiyiInitManager.SingletonHolder.instance;
    }


}
