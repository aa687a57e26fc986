/*
 * Wraps the analytics SDK's setup and event reporting in static methods. init always
 * pre-initializes with the channel from FeatureGate and turns on automatic page collection. It
 * then calls initSdk only when privacy is already agreed, and registers a process-lifecycle
 * observer that reports process kill on ON_DESTROY. Consent obtained later is passed on through
 * submitPolicyGrant.
 */
package analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import settings.FeatureGate;

public class UmengAnalyticsHelper {

    /** 友盟 APP_KEY */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context.getApplicationContext());
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEventObject(Context context, String eventId, Map<String, Object> properties) {
        MobclickAgent.onEventObject(context, eventId, properties);
    }

    public static void init(@NonNull final Application context) {
        String channel = FeatureGate.getChannel();
        // 关闭日志
        UMConfigure.setLogEnabled(false);
        //预初始化  是否授予权限都先进行预初始化
        UMConfigure.preInit(context, APP_KEY, channel);
        //开启页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Without recorded consent the SDK stays only pre-initialized, and nothing in this class
        // later calls initSdk.
        if (FeatureGate.isPrivacyAgreed()) {
            initSdk(context);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                onKillProcess(context);
            }
        });
    }

    public static void submitPolicyGrant(Context context, boolean allow) {
        UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), allow);
    }

    /**
     * Reads the channel from FeatureGate again rather than taking it from init, and passes phone
     * as the device type and null as the final argument.
     */
    public static void initSdk(@NonNull Context context) {
        UMConfigure.init(context,
                APP_KEY,
                FeatureGate.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
    }

}
