/*
 * Handles the app state callback: true pauses the manager's worker, while false resumes it and
 * runs an InstalledAppChecker on the task executor.
 */
package app.ssp.download;

import callback.ImageCallback;
import executor.TaskExecutor;

public class ForegroundCallback implements ImageCallback {

    public final DownloadManager manager;

    public ForegroundCallback(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Object o) {
        // The value must be a non-null Boolean, or unboxing throws.
        if ((Boolean) o) {
            DownloadManager.getWorker(manager).pause();
        } else {
            DownloadManager.getWorker(manager).resume();
            TaskExecutor.getInstance().execute(new InstalledAppChecker(manager));
        }
    }
}
