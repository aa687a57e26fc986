/*
 * Runs start-up once per process. init skips processes whose name ends with qysdk_simd, and on
 * Android P and up outside the host process it sets a WebView data directory suffix. It then posts
 * delayed messages to a SafeHandler on the task executor's looper. Message 1, after 500 ms,
 * prepares and refreshes AppInfo. Message 2, sent only in the main process after 8179 ms, reports
 * a DAU event, runs an InstalledAppChecker, starts AppStateMonitor and may register NetworkInfo
 * for activity lifecycle callbacks.
 */
package app.ssp.download;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.norvabex.sspsdk.core.handler.SafeHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigStore;
import executor.TaskExecutor;
import info.AppInfo;
import info.AppStateMonitor;
import info.NetworkInfo;
import app.ad.track.TrackEventReporter;
import app.ad.track.TrackEventType;
import ssp.util.AdLogger;
import ssp.util.AppContext;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SdkInitializer {
    /**
     * Guards init so its work runs once per process, even when calls happen at the same time.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final SafeHandler.MessageCallback messageCallback = new SafeHandler.MessageCallback() {
        @Override
        public void onMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo.getInstance().prepare();
                    AppInfo.getInstance().refresh();
                    break;
                case 2:
                    HashMap<String, String> map = new HashMap<>(1);
                    map.put("process", AppContext.getProcessName());
                    TrackEventReporter.getInstance().report(TrackEventType.ST_SSP_DAU_INFO, map);
                    TaskExecutor.getInstance().execute(new InstalledAppChecker(DownloadManager.getInstance()));
                    AppStateMonitor.getInstance().start();
                    NetworkInfo networkInfo = NetworkInfo.getInstance();
                    // Register the lifecycle callbacks once the configured interval has passed since the last time
                    if (AppContext.getContext() != null
                            && "1".equals(ConfigStore.getInstance(AppContext.getContext()).getValue("simdw"))) {
                        long lastTime = 0L;
                        long interval = 2592000000L;
                        try {
                            lastTime = Long.parseLong(ConfigStore.getInstance(AppContext.getContext())
                                    .getValueOrDefault("simlt", "0"));
                            interval = Long.parseLong(ConfigStore.getInstance(AppContext.getContext())
                                    .getValueOrDefault("simet", "2592000000"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (System.currentTimeMillis() - lastTime >= interval) {
                            ((Application) AppContext.getContext()).registerActivityLifecycleCallbacks(networkInfo);
                        }
                    }
                default:
                    break;
            }

        }
    };

    /**
     * Created when the class loads, so its messages run on the TaskExecutor looper thread rather
     * than on the caller's thread.
     */
    public static final Handler handler = new SafeHandler(TaskExecutor.getLooper(), messageCallback);

    public static void init(@NonNull Context context) {
        AppContext.getProcessName();
        // These processes skip initialization entirely, and initialized stays false in them.
        if (AppContext.getProcessName().endsWith("qysdk_simd")) {
            return;
        }
        //保证初始化逻辑只执行一次；
        if (initialized.compareAndSet(false, true)) {
            // Processes that use WebView each need their own data directory suffix on P and up.
            // The call throws if WebView is already in use, which is caught and logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !AppContext.isHostProcess()) {
                try {
                    String processName = AppContext.getProcessName();
                    // Falls back to the package name when the process name is empty.
                    WebView.setDataDirectorySuffix(TextUtils.isEmpty(processName) ?
                            AppContext.getContext().getPackageName() : processName);
                } catch (Exception e) {
                    AdLogger.error("ssp_sdk", "WebKit init occured exception, " +
                            "WebKit has initlized", e);
                }
            }
            handler.sendEmptyMessageDelayed(1, 500);
            if (AppContext.isMainProcess()) {
                // Only the main process reports DAU and checks installs.
                handler.sendEmptyMessageDelayed(2, 8179);
            }
        }
    }

}
