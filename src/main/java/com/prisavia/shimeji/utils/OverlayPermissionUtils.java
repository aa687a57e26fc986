/*
 * Checks and requests the draw-over-other-apps permission. When it is missing,
 * checkOverlayPermission shows FloatPermissionDialog, and the dialog's listener calls
 * requestOverlayPermissionThenRun. That opens the settings screen chosen by
 * getOverlayPermissionIntent. When the screen returns, onOverlayResult checks the permission again
 * and runs the action only on success.
 */
package com.prisavia.shimeji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.prisavia.shimeji.dialog.FloatPermissionDialog;

import app.util.ActivityTracker;

public class OverlayPermissionUtils {


    public static boolean hasOverlayPermission(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Before Android 6.0 the permission is granted at install, so it counts as held.
        return true;
    }

    public static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    public static Intent getOverlayPermissionIntent(Context context) {
        Intent intent = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // From Android 11 on, the intent names no package and so targets the overlay settings
            // in general.
            if(Build.VERSION.SDK_INT <  Build.VERSION_CODES.R) {
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
        }

        // Falls back to the app details page below Android 6.0, where no overlay intent is built,
        // or when no activity resolves the overlay intent.
        if(intent==null||!canHandleIntent(context,intent)) {
            //应用信息界面
            intent = appDetailsIntent(context);
    }
        return intent;
    }

    public static boolean checkOverlayPermission(Context context, Runnable action) {
        boolean hasPermission = hasOverlayPermission(context);
        // action is not run here when the permission is already held; the caller acts on the
        // returned true itself.
        if(!hasPermission) {
            FloatPermissionDialog dialog = new FloatPermissionDialog(context);
            dialog.setListener(() -> OverlayPermissionUtils.requestOverlayPermissionThenRun(context, action));
            dialog.show();
        }
        return hasPermission;
    }


    public static void requestOverlayPermission(Context context, OverlayPermissionCallback callback) {
        // Below Android 6.0 nothing is started and callback is not invoked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Intent intent = getOverlayPermissionIntent(context);
            Activity activity = ActivityTracker.getCurrentActivity();
            // Only a ComponentActivity can register for a result; otherwise the screen is started
            // plainly and callback is never called.
            if(activity instanceof ComponentActivity) {
                new ActivityForResultUtil<Intent,ActivityResult>().startActivityForResult((ComponentActivity) activity,
                        new ActivityResultContracts.StartActivityForResult(),
                        intent,
                        result -> onOverlayResult(context, callback,result));
            }else {
                context.startActivity(intent);
            }
        }
    }

    public static void requestOverlayPermissionThenRun(Context context,
                                                       Runnable runnable
                                                       ) {

        requestOverlayPermission(context, new OverlayPermissionCallback() {
            @Override
            public void success() {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void fail() {

            }
        });

    }

    public static void onOverlayResult(Context context, OverlayPermissionCallback callback, ActivityResult result) {
        // The result code is not read; the permission is queried again, and that alone decides
        // success or failure.
        if(hasOverlayPermission(context)){
            if(callback!=null) callback.success();
        }else{
            if(callback!=null) callback.fail();
        }
    }


    public static boolean canHandleIntent(@NonNull Context context, @NonNull Intent intent) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY mirrors how startActivity resolves implicit intents, which need the
        // DEFAULT category.
        return !pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();

    }

    public interface OverlayPermissionCallback{
        void success();
        void fail();
    }
}
