/*
 * Finds the current process's name and compares it with the package name. On Android P and later
 * it comes from Application.getProcessName; on earlier versions it is found by matching this pid
 * among the running processes.
 */
package app.provider;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Tells whether the code runs in the app's main process (the process named like the package).
 */
public final class ProcessChecker {

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A null name, meaning the process could not be identified, counts as the main process.
        return processName == null || processName.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        // The match is made by pid; the method returns null when no listed entry has this
        // process's pid.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
