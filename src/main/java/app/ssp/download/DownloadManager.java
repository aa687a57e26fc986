/*
 * Holds one DownloadTask per request id in a concurrent map and sends every status through
 * notifyObservers. Callers drive a download with resumeOrPause or enqueue, subscribe with
 * observeStatus and unsubscribe with removeObserver. Each task's DownloadEventListener calls back
 * into dispatchResult, which reaches the same notifyObservers path. The observer lists are plain
 * collections, so they are only touched while holding observerLock, while cancelTask and
 * finishTask lock the manager itself. When notifications are allowed, a broadcast action specific
 * to this process lets a notification call finishTask.
 */
package app.ssp.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.QyCustomMade;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.ad.bridge.AdConfig;
import common.AppUtils;
import downloader.DownloadRequest;
import downloader.DownloadStarter;
import downloader.DownloadStore;
import downloader.DownloadTask;
import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.track.AdEventDispatcher;
import ssp.util.AppContext;

/**
 * @brief Download manager, keeps the running download tasks and reports their status to the
 * registered observers and the download notification.
 */
public class DownloadManager {

    /**
     * Double-checked locking in getInstance needs this field volatile, so that no thread sees a
     * partly built manager.
     */
    public static volatile DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public final DownloadStore store;

    /**
     * Observers per task id are held weakly, so a subscriber that nothing else references drops
     * out, and notifyObservers prunes the cleared references. Only access this map while holding
     * observerLock.
     */
    public final Map<String, List<WeakReference<DownloadObserver>>> observers = new HashMap<>();
    /**
     * A zero-length array used only as the monitor for observers.
     */
    public final int[] observerLock = new int[0];
    /**
     * Starts true, so only the first InstalledAppChecker run can flip it and resume stored
     * downloads.
     */
    public final AtomicBoolean checkPending = new AtomicBoolean(true);

    public interface DownloadObserver {
        void onStatusChanged(DownloadResult status);
    }

    /**
     * Entries are added in resumeOrPause and removed in cancelTask.
     */
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    /**
     * Created and started on the first resumeOrPause call, then paused or resumed by
     * ForegroundCallback.
     */
    public DownloadWorker worker;

    public final DownloadWorker.WorkerListener workerListener = new DownloadWorker.WorkerListener() {};

    /**
     * Both fields stay null unless AdConfig.customMade allows notifications, and in that case no
     * receiver is registered either.
     */
    public NotificationHelper notification;
    public String notifyAction;

    public DownloadManager() {
        AppContext.isMainProcess();
        store = DownloadStore.getInstance(AppContext.getContext());
        QyCustomMade customMade = AdConfig.customMade;
        if (customMade != null && customMade.canUseNotification()) {
            // Prefixing the action with the process name gives each process its own notification
            // action.
            notifyAction = AppContext.getProcessName() + ".download_notice_action";
            notification = new NotificationHelper(AppContext.getContext(), notifyAction);
            registerActionReceiver();
        }
    }

    /**
     * Updates the notification first, then calls each live observer for the task in the order they
     * registered, while holding observerLock. Statuses 3 and 7 cancel the notification, 0 leaves
     * it alone, and any other status updates it. An observer must not add or remove observers for
     * the same task inside onStatusChanged, because that changes the list being iterated.
     */
    public final void notifyObservers(String taskId, String apkName, DownloadResult status) {
        if (notification != null) {
            if (status.getStatus() == 3 || status.getStatus() == 7) {
                notification.cancel(taskId);
            } else if (status.getStatus() != 0) {
                notification.update(taskId, apkName, status);
            }
        }
        synchronized (observerLock) {
            List<WeakReference<DownloadObserver>> subscribers = observers.get(taskId);
            if (subscribers == null || subscribers.isEmpty()) {
                return;
            }
            Iterator<WeakReference<DownloadObserver>> iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                WeakReference<DownloadObserver> weakRef = iterator.next();
                DownloadObserver observer = weakRef.get();
                if (observer != null) {
                    observer.onStatusChanged(status);
                } else {
                    // Drops references whose observer has been garbage collected.
                    iterator.remove();
                }
            }
        }
    }

    public final void registerActionReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Any other action is ignored. A matching broadcast carries a taskId extra, which
                // finishTask uses to start that task.
                if (notifyAction.equals(action)) {
                    String taskId = intent.getStringExtra("taskId");
                    finishTask(taskId);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(notifyAction);
        // From API 33 on, registerReceiver needs an export flag, and RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContext.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContext.getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * @brief Start the download of a request, unless its id is empty or its app is already installed.
     * @param[in] request Download request.
     * @return The status code according to enqueue's result.
     */
    public synchronized int enqueue(@NonNull DownloadRequest request) {
        request.prepare();
        // An empty id returns 6 without notifying anyone.
        if (AppUtils.isEmpty(request.getId())) {
            return 6;
        }
        // An installed package stops here: observers get status 7 at 100, and nothing is
        // downloaded.
        if (AppUtils.isAppInstalled(request.getPackageName())) {
            DownloadResult result = new DownloadResult(7, 100.0f);
            notifyObservers(request.getId(), request.getAppName(), result);
            return 7;
        }
        // The request is tagged before DownloadStarter gets it. A failed start returns 6 and a
        // successful one returns 1.
        request.setDownloadingTag(9);
        return (DownloadStarter.start(request.getDownloadUrl(), request.getDownloadMode(), request))
            ? 1 : 6;
    }

    /**
     * @brief Remove a download observer from the task of the request.
     * @param[in] request Download request.
     * @param[in] observer Download observer.
     */
    public void removeObserver(@NonNull DownloadRequest request, DownloadObserver observer) {
        if (request == null) {
            return;
        }
        String taskId = request.getId();
        if (AppUtils.isEmpty(taskId)) {
            return;
        }
        synchronized (observerLock) {
            List<WeakReference<DownloadObserver>> subscribers = observers.get(taskId);
            if (subscribers == null || subscribers.isEmpty()) {
                return;
            }
            Iterator<WeakReference<DownloadObserver>> iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                // Compares by identity and removes only the first match, so an observer added
                // twice through observeStatus needs two calls.
                if (iterator.next().get() == observer) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Both a notification broadcast and tryInstall end up calling start on the task. Unknown ids
     * are ignored.
     */
    public synchronized void finishTask(@NonNull String taskId) {
        DownloadTask task = tasks.get(taskId);
        if (task != null) {
            task.start();
        }
    }

    /**
     * For a known task, status 5 is started again and run state 1 is paused. Any other known task
     * is reported as status 1 at its current progress and then restarted. An unknown id gets a new
     * task, which first reports status 1 at 0 if its initial status is 0, 2, 3 or 6. Every path
     * sends a pre-download ad event tagged resume, pause or start, and the method returns true in
     * all cases.
     */
    public boolean resumeOrPause(@NonNull DownloadRequest request) {
        // The worker and its ForegroundCallback are created here on first use and reused by later
        // calls.
        if (worker == null) {
            worker = new DownloadWorker();
            worker.setListener(workerListener);
            worker.start();
            AppContext.addStateCallback(new ForegroundCallback(this));
        }
        DownloadTask task = tasks.get(request.getId());
        String behavior = "resume";
        if (task != null) {
            if (task.getStatus() == 5) {
                task.start();
            } else if (task.getRunState() == 1) {
                task.pause();
                behavior = "pause";
            } else {
                notifyObservers(request.getId(), request.getAppName(),
                    new DownloadResult(1, task.getProgress()));
                task.start();
            }
            sendAdEvent(AdEvent.AD_EVENT_PRE_DOWNLOAD, request, behavior);
            task.getStatus();
        } else {
            // The listener sends the new task's callbacks back to this manager.
            task = new DownloadTask(AppContext.getContext(), request, new DownloadEventListener(this));
            tasks.put(request.getId(), task);
            int status = task.getStatus();
            if (status == 0 || status == 2 || status == 3 || status == 6) {
                notifyObservers(request.getId(), request.getAppName(),
                    new DownloadResult(1, 0.0f));
            }
            task.start();
            // A new task reports start unless the downloader says it can be resumed.
            sendAdEvent(AdEvent.AD_EVENT_PRE_DOWNLOAD, request, (!task.isResumable()) ? "start" : "resume");
        }
        return true;
    }

    /**
     * @brief Associate a download observer with the task of the request and return the task's
     * current status, taken from the running task or else from the stored request.
     * Clear the subscriber queue by calling [removeObserver].
     * @param[in] request Download request.
     * @param[in] observer Download observer.
     * @return Current status of the target download task.
     */
    public DownloadResult observeStatus(@NonNull DownloadRequest request,
                                                      DownloadObserver observer) {
        // A null request returns null, an empty id returns status 6 and an installed package
        // returns status 7, and none of these register the observer.
        if (request == null) {
            return null;
        }
        String taskId = request.getId();
        if (AppUtils.isEmpty(taskId)) {
            return new DownloadResult(6, 0.0f);
        }
        if (AppUtils.isAppInstalled(request.getPackageName())) {
            return new DownloadResult(7, 0.0f);
        }
        // The observer is registered before the status is read, so it also receives every later
        // change for this id.
        synchronized (observerLock) {
            List<WeakReference<DownloadObserver>> listeners = observers.get(taskId);
            if (listeners == null) {
                listeners = new ArrayList<>();
                listeners.add(new WeakReference<>(observer));
                observers.put(taskId, listeners);
            } else {
                listeners.add(new WeakReference<>(observer));
            }
        }
        DownloadTask task = tasks.get(taskId);
        if (task != null) {
            return new DownloadResult(task.getStatus(), task.getProgress());
        }
        // Without a live task the answer comes from the store. No stored request, install event
        // type 0 or 5, or download type 3 and above all give status 0, and stored state 5 gives 5
        // at 100. For example, install event type 1, download type 1, state 2 and progress 35 give
        // status 2 at 35.
        DownloadRequest foundTask = store.findRequest(taskId);
        if (foundTask == null || foundTask.getInstallEventType() == 0
                || foundTask.getInstallEventType() == 5) {
            return new DownloadResult(0, 0.0f);
        }
        if (foundTask.getDownloadType() >= 3) {
            return new DownloadResult(0, 0.0f);
        }
        if (foundTask.getState() == 5) {
            return new DownloadResult(5, 100.0f);
        }
        return new DownloadResult(2, foundTask.getProgress());
    }

    /**
     * Starts the task only if its status is 5, the code onComplete dispatches. It returns false
     * for an unknown id or any other status.
     */
    public synchronized boolean tryInstall(@NonNull String taskId) {
        boolean success = false;
        DownloadTask task = tasks.get(taskId);
        if (task != null && task.getStatus() == 5) {
            task.start();
            success = true;
        }
        return success;
    }

    public static void sendAdEvent(AdEvent event, DownloadRequest request, String behavior) {
        Map<AdExtraKey, Object> extra = new HashMap<>();
        // Packs behaviour, mode, scene and package into one string, for example
        // action:pause;dw:1;scene:2;apk:pkg; for a pause.
        String customInfo = "action:" + behavior + ";dw:" + request.getDownloadMode() + ";scene:" +
            request.getScene() + ";apk:" + request.getPackageName() + ";";
        extra.put(AdExtraKey.KEY_DOWNLOAD_CUSTOM_INFO, customInfo);
        AdEventDispatcher.getInstance().dispatchDownloadEvent(request.getId(), request.getAdData(), event, extra);
    }

    /**
     * The string passed as packageName becomes the name argument of notifyObservers.
     */
    public static void dispatchResult(
        DownloadManager manager, String id, String packageName, DownloadResult result) {
        manager.notifyObservers(id, packageName, result);
    }

    /**
     * Locks on the manager, the same monitor its synchronized methods use. It cancels the task if
     * one exists and removes the id either way.
     */
    public static void cancelTask(DownloadManager manager, String id) {
        synchronized (manager) {
            DownloadTask task = manager.tasks.get(id);
            if (task != null) {
                task.cancel();
            }
            manager.tasks.remove(id);
        }
    }

    public static AtomicBoolean getCheckPending(DownloadManager manager) {
        return manager.checkPending;
    }

    public static DownloadWorker getWorker(DownloadManager manager) {
        return manager.worker;
    }

    public static String getNotifyAction(DownloadManager manager) {
        return manager.notifyAction;
    }

    public static DownloadStore getStore(DownloadManager manager) {
        return manager.store;
    }
}
