/*
 * Turns the downloader library's callbacks for one task into DownloadResult values. Each result
 * goes through DownloadManager.dispatchResult, which updates the notification and the task's
 * observers. A finished download also queues an install reminder.
 */
package app.ssp.download;

import downloader.DownloadListener;

public class DownloadEventListener implements DownloadListener {

    public final DownloadManager manager;

    public DownloadEventListener(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSpeed(String id, String packageName, String path, long time, float bytes, float real) {
        // The second argument to DownloadResult here is the bytes figure, and the real value is
        // dropped.
        DownloadResult result = new DownloadResult(1, bytes);
        DownloadManager.dispatchResult(manager, id, packageName, result);
    }

    @Override
    public void onProgress(String id, String packageName, String path, float real) {
        DownloadResult result = new DownloadResult(2, real);
        DownloadManager.dispatchResult(manager, id, packageName, result);
    }

    @Override
    public void onSizeChanged(String id, String packageName, String path, long current, long total) { }

    @Override
    public void onComplete(String id, String packageName, String apkPath, String installPath) {
        DownloadResult result = new DownloadResult(5,
            100.0f, apkPath);
        DownloadManager.dispatchResult(manager, id, packageName, result);
        // ReminderScheduler.addTask drops this event if the scheduler never started or if a queued
        // task already has the same package name.
        ReminderScheduler.getInstance().addTask(new InstallEvent(packageName, apkPath));
    }

    @Override
    public void onSkipped(String id, String packageName, String apkPath) {
        DownloadResult result = new DownloadResult(6, 0.0f);
        DownloadManager.dispatchResult(manager, id, packageName, result);
    }
}
