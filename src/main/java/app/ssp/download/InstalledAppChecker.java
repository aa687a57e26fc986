/*
 * Checks every stored download request against the installed packages. If the app is still
 * missing, the request is left alone, except that on the first run in the main process a request
 * with download type 2 or less and state 1 is resumed through resumeOrPause. If the app is
 * installed, the request is removed from the store, an installed ad event is sent, the task is
 * cancelled, observers get status 7 at 100, and an InstallDialogTask carrying the deeplink is
 * queued.
 */
package app.ssp.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import common.AppUtils;
import downloader.DownloadRequest;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.track.AdEventDispatcher;
import ssp.util.AppContext;

public class InstalledAppChecker implements Runnable {
    public final DownloadManager manager;

    public InstalledAppChecker(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean dauSwitch = false;
        // compareAndSet lets only the first run ever see true, even when runs overlap on the
        // executor.
        if (DownloadManager.getCheckPending(manager).compareAndSet(true, false)) {
            dauSwitch = AppContext.isMainProcess();
        }
        ArrayList<DownloadRequest> tasks = DownloadManager.getStore(manager).getAllRequests();
        for (DownloadRequest task : tasks) {
            String apkName = task.getPackageName();
            int downloadType = task.getDownloadType();
            DownloadResult result = new DownloadResult(
                    7,
                    100.0f);
            if (!AppUtils.isAppInstalled(apkName)) {
                // On the first check in the main process, resume paused downloads
                if (dauSwitch &&
                        task.getDownloadType() <= 2 &&
                        task.getState() == 1) {
                    task.setResumeSource(1);
                    manager.resumeOrPause(task);
                }
                continue;
            }

            String id = task.getId();
            int eventType = task.getInstallEventType();
            // Installed apps with install event type 0 or 5 are skipped unless the lcsw switch is
            // on. Their requests stay in the store for a later sweep.
            if ((eventType == 0 || eventType == 5)
                    && !SwitchConfig.isEnabled()) {
                continue;
            }
            // Removing the store entry first means a later sweep will not report this install
            // again.
            DownloadManager.getStore(manager).removeRequest(id);
            Map<AdExtraKey, Object> extra = new HashMap<>();
            extra.put(AdExtraKey.KEY_DOWNLOAD_TYPE, downloadType);
            extra.put(AdExtraKey.KEY_INSTALL_EVENT_TYPE, eventType);
            AdEventDispatcher.getInstance()
                .dispatchDownloadEvent(id, task.getAdData(), AdEvent.AD_EVENT_INSTALLED, extra);
            DownloadManager.cancelTask(manager, id);
            DownloadManager.dispatchResult(manager, id, task.getAppName(), result);
            ReminderTask reminderTask = new InstallDialogTask(task.getAppName(), apkName);
            reminderTask.setTag(task.getDeeplink());
            ReminderScheduler.getInstance().addTask(reminderTask);
        }
    }
}
