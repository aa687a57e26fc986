/*
 * A single-run reminder (count 1) that opens DialogActivity once the package is installed. It
 * passes the app name, the package and its tag as the deeplink extra.
 */
package app.ssp.download;

import android.content.Intent;

import com.norvabex.sspsdk.ssp.activity.DialogActivity;

import common.AppUtils;
import ssp.util.AppContext;

public class InstallDialogTask extends ReminderTask {
    public InstallDialogTask(String appName, String packageName) {
        super(appName, packageName, 1);
    }

    @Override
    public boolean execute() {
        // Returning false makes ReminderScheduler drop this task and try the next queued one.
        if (!AppUtils.isAppInstalled(getPackageName())) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(AppContext.getContext(), DialogActivity.class);
        intent.putExtra("appName", getAppName());
        intent.putExtra("apkName", getPackageName());
        intent.putExtra("deeplink", getTag());
        // NEW_TASK is required because the activity is started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
        return true;
    }
}
